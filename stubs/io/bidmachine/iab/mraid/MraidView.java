// Stand-in for the BidMachine SDK (io.bidmachine) type of the same name, which no registry here serves;
// the app's merged classes name it. Called members only.
package io.bidmachine.iab.mraid;

import android.content.Context;
import android.widget.FrameLayout;

/** The view an MRAID ad is drawn in; the stand-in draws nothing. */
public class MraidView extends FrameLayout {
    public MraidView(Context context) {
        super(context);
    }
}
