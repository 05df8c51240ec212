/*
 * Binds activity_acc_set. inflate inflates it with no parent, casts the root to LinearLayout and
 * passes the views under back and ys to the constructor.
 */
package ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.shortbox.drama.R;

public final class ThreeLinearBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public ThreeLinearBinding(LinearLayout rootView, LinearLayout leftLayout,
            LinearLayout rightLayout) {
        this.rootLayout = rootView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    /** Inflates activity_acc_set: its two rows, the back row and the privacy row. */
    public static ThreeLinearBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_acc_set, null, false);
        // back becomes leftLayout and ys becomes rightLayout. Neither lookup is checked, so an id
        // that is not found leaves its field null.
        return new ThreeLinearBinding(root, root.findViewById(R.id.back), root.findViewById(R.id.ys));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
