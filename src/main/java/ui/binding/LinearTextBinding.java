/*
 * Binds the activity_account_delete layout. inflate reads the LinearLayout root and four children
 * by id and passes them to the constructor, and getRoot returns that root.
 */
package ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.shortbox.drama.R;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final LinearLayout linearLayout;

    public final TextView textOne;

    public final TextView textThree;

    public final TextView textTwo;

    public LinearTextBinding(LinearLayout rootView, LinearLayout linearLayout,
            TextView textOne, TextView textTwo, TextView textThree) {
        this.rootLayout = rootView;
        this.linearLayout = linearLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    /** Inflates activity_account_delete: the back row, the delete and cancel buttons and the title. */
    public static LinearTextBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached. The root must be a LinearLayout, or the cast
        // throws ClassCastException.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_account_delete, null, false);
        // These lookups are not checked, so an id that is not found leaves its field null instead
        // of throwing. The back row lands in linearLayout, and delete, cancel and title go to
        // textOne, textTwo and textThree. Each result is cast to its parameter's type, so a view
        // of another class throws ClassCastException.
        return new LinearTextBinding(root, root.findViewById(R.id.back), root.findViewById(R.id.delete),
                root.findViewById(R.id.cancel), root.findViewById(R.id.title));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
