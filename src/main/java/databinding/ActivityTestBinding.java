/*
 * Wraps the inflated activity_video_state layout and finds its back button and page container
 * once, at construction. Because inflate passes no parent, the caller attaches the root
 * LinearLayout that getRoot hands back.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.syvanix.R;

/** The offer web page (layout activity_video_state): a back button over the page's container. */
public final class ActivityTestBinding implements ViewBinding {
    public final LinearLayout main;
    public final TextView back;
    public final FrameLayout container;

    private ActivityTestBinding(LinearLayout main) {
        this.main = main;
        // Both views are found by id below the root; these fields carry no null annotation, and
        // findViewById gives null for an id that is not in the layout.
        this.back = main.findViewById(R.id.back);
        this.container = main.findViewById(R.id.container);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityTestBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_video_state, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return main;
    }
}
