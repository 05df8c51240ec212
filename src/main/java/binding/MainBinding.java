/*
 * Inflates activity_ui_modle_set and looks up its child views once, so a screen reaches them
 * through fields. inflate is the only way to build it: it inflates the layout with no parent, and
 * the private constructor resolves every field by id from that root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shortbox.drama.R;

/**
 * Binds activity_ui_modle_set for the display mode screen: the back button, the top image, the
 * three mode rows and each row's selection marker.
 */
public final class MainBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView imageFirst;
    @NonNull
    public final TextView imageSecond;
    @NonNull
    public final TextView imageItem0;
    @NonNull
    public final TextView imageItem1;
    @NonNull
    public final LinearLayout imageItem2;
    @NonNull
    public final TextView image0;
    @NonNull
    public final TextView image1;
    @NonNull
    public final TextView image2;

    /**
     * Each findViewById result is cast to its field's type at assignment, so the layout's view for
     * that id must match, or a ClassCastException is thrown.
     */
    private MainBinding(@NonNull RelativeLayout root) {
        this.root = root;
        this.imageFirst = root.findViewById(R.id.back);
        this.imageSecond = root.findViewById(R.id.top);
        this.imageItem0 = root.findViewById(R.id.tv1);
        this.imageItem1 = root.findViewById(R.id.tv2);
        // The third row is held as its LinearLayout container, unlike the first two rows, which
        // are TextViews.
        this.imageItem2 = root.findViewById(R.id.layout3);
        this.image0 = root.findViewById(R.id.check_1);
        this.image1 = root.findViewById(R.id.check_2);
        this.image2 = root.findViewById(R.id.check_3);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own top view is returned, and it
        // must be a RelativeLayout for the cast.
        return new MainBinding((RelativeLayout) inflater.inflate(R.layout.activity_ui_modle_set, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
