// Stand-in for the Five ad SDK's custom-layout ad view (relocated here as com.elvovia.ad), which no registry
// here serves: a plain view that shows no ad. Called members only.
package com.elvovia.ad;

import android.content.Context;
import android.widget.FrameLayout;

public class FiveAdCustomLayout extends FrameLayout {
    public FiveAdCustomLayout(Context context) {
        super(context);
    }
}
