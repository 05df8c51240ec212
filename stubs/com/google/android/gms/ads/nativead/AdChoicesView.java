// Stand-in for the Google Mobile Ads SDK (AdMob) type of the same name: no network; ads are
// plain placeholders (stubs/adstandin/PlaceholderAd). Called members only.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context) { super(context); }
    public AdChoicesView(Context context, AttributeSet attrs) { super(context, attrs); }
}
