// Stand-in for BidMachine's MRAID ad view (io.bidmachine.iab.mraid; not served): the view that shows
// an MRAID ad's web view. Called members only; it renders nothing itself.
package io.bidmachine.iab.mraid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MraidAdView extends FrameLayout {
    public MraidAdView(Context context) {
        super(context);
    }

    /** Shows view in adView, taking it out of any other parent first. */
    public static void a(MraidAdView adView, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adView.addView(view);
    }
}
