// Stand-in for the TopOn SDK type of the same name (com.anythink): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The asset views of a self-rendered native ad; they are the ones that click it. */
public class ATNativePrepareInfo {
    private View iconView, titleView, descView, ctaView, adLogoView;

    public void setIconView(View v) { iconView = v; }
    public void setTitleView(View v) { titleView = v; }
    public void setDescView(View v) { descView = v; }
    public void setCtaView(View v) { ctaView = v; }
    public void setAdLogoView(View v) { adLogoView = v; }

    List<View> clickViews() {
        List<View> views = new ArrayList<>();
        for (View v : new View[] {iconView, titleView, descView, ctaView}) if (v != null) views.add(v);
        return views;
    }
}
