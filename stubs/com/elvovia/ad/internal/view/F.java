// Stand-in for an internal type of the Five ad SDK (relocated here as com.elvovia.ad) under the name that the
// app's merged classes name: the ad report screen's panel. Called members only.
package com.elvovia.ad.internal.view;

import android.content.Context;
import android.widget.FrameLayout;

/** The report panel holding the list of choices. */
public class F extends FrameLayout {
    public F(Context context, c choices) {
        super(context);
        addView(choices);
    }

    /** Its insets listener: the view applies the insets as it would by default. */
    public static androidx.core.view.WindowInsetsCompat a(android.view.View view, androidx.core.view.WindowInsetsCompat insets) {
        return androidx.core.view.ViewCompat.onApplyWindowInsets(view, insets);
    }
}
