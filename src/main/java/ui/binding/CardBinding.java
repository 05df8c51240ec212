/*
 * Holds typed references to the views of the fragment_back_video_show layout: a RelativeLayout
 * root with an image, a card, a frame and a text view. Either inflate overload inflates that
 * layout and hands its root to bind. bind looks up the four children by id and either builds the
 * binding or throws. A caller that already has the inflated root can call bind directly. Each
 * field is set once, in the constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class CardBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final CardView cardView;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public final TextView textView;

    public CardBinding(RelativeLayout rootView, ImageView imageView,
            CardView cardView, FrameLayout frameLayout,
            TextView textView) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static CardBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached and attached by hand below. With attach set to true,
        // inflate would return the parent rather than the layout root that bind needs. A non-null
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_back_video_show, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in the layout's id order and throws on the first one missing.
     */
    public static CardBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error path below.
        // Reaching the return means all four views were found.
        missingId: {
            id = R.id.iv;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_card;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.video_content;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.zw;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a layout whose root is another class fails
            // here with ClassCastException.
            return new CardBinding((RelativeLayout) rootView, imageView, cardView,
                    frameLayout, textView);
        }
        // Turns the failing id into its resource name, of the form package:id/iv_card when the
        // card is the first view absent, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
