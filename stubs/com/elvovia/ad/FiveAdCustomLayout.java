// Stand-in for the Five ad SDK's custom-layout ad view (relocated here as com.elvovia.ad), which no registry
// here serves: a plain view that shows no ad. Called members only.
package com.elvovia.ad;

import android.content.Context;
import android.widget.FrameLayout;

public class FiveAdCustomLayout extends FrameLayout {
    public FiveAdCustomLayout(Context context) {
        super(context);
        this.slotId = null;
        this.ad = null;
        this.kind = 0;
    }

    /** The selected ad ([kind] as the app gives it) for the slot [slotId]. */
    public final String slotId;
    public final Object ad;
    public final int kind;

    public FiveAdCustomLayout(Context context, String slotId, app.ads.dispatch.AdSelectedEvent ad, int kind) {
        super(context);
        this.slotId = slotId;
        this.ad = ad;
        this.kind = kind;
    }
}
