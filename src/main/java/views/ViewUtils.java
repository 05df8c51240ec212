package views;

import android.view.View;
import android.view.ViewGroup;

/** View helpers. */
public final class ViewUtils {
    private ViewUtils() {}

    /** Takes [view] out of its parent, if it has one. */
    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
