/*
 * Binds the fragment_novel_play layout, whose RelativeLayout root holds a FrameLayout, an inner
 * RelativeLayout, a NovelScorllVp and five text views. The inflate overloads inflate that layout
 * and pass its root to bind. bind finds each child by id in a fixed sequence and either builds the
 * binding or throws, naming the first id that is absent. Code that already holds the inflated root
 * can call bind itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.syvanix.view.NovelScorllVp;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class NovelBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final FrameLayout frameLayout;

    /**
     * The NovelScorllVp found under the id novelscorll.
     */
    public final NovelScorllVp novelView;

    public final RelativeLayout relativeLayout;

    public final TextView textFive;

    public final TextView textFour;

    public final TextView textOne;

    public final TextView textThree;

    public final TextView textTwo;

    /**
     * Parameter order matches the lookup order in bind, not the field declarations. Keep that
     * order when calling, since the five TextViews are interchangeable to the compiler.
     */
    public NovelBinding(RelativeLayout rootView, FrameLayout frameLayout,
            RelativeLayout relativeLayout, TextView textOne,
            NovelScorllVp novelView, TextView textTwo,
            TextView textThree, TextView textFour,
            TextView textFive) {
        this.rootLayout = rootView;
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
        this.textOne = textOne;
        this.novelView = novelView;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static NovelBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    public static NovelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // inflate returns the layout root only when attach is false, so the view is attached by
        // hand below. bind needs the root, not the parent.
        View root = inflater.inflate(R.layout.fragment_novel_play, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in the layout's id order and throws on the first one missing.
     */
    public static NovelBinding bind(View rootView) {
        // Updated before every lookup, so after a break it still holds the id that failed.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the remaining lookups and
        // the return.
        missingId: {
            id = R.id.gg_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.main_layout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            // The text lookups map in sequence: msg to textOne, then title, to_next, to_old and
            // to_set to textTwo through textFive.
            id = R.id.msg;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.novelscorll;
            // The generic lookup result is cast to NovelScorllVp, so a view of another class under
            // this id throws ClassCastException instead of breaking out.
            NovelScorllVp novelView = ViewBindings.findChildViewById(rootView, id);
            if (novelView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.to_next;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.to_old;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.to_set;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a layout with a different root class fails
            // here.
            return new NovelBinding((RelativeLayout) rootView, frameLayout, relativeLayout, textOne,
                    novelView, textTwo, textThree, textFour, textFive);
        }
        // If to_old is the first absent id, id still equals R.id.to_old here, and the message ends
        // with its resource name in the form package:id/to_old.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
