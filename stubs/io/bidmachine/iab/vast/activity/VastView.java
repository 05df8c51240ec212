// Stand-in for BidMachine's VAST player view (io.bidmachine.iab.vast.activity; not served): a plain
// frame that plays nothing.
package io.bidmachine.iab.vast.activity;

import android.content.Context;
import android.widget.FrameLayout;

public class VastView extends FrameLayout {
    public VastView(Context context) {
        super(context);
    }
}
