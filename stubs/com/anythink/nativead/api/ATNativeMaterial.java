// Stand-in for the TopOn SDK type of the same name (com.anythink): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;

/** The placeholder's assets: fixed texts, no images to fetch. */
public class ATNativeMaterial {
    public String getTitle() { return "Placeholder ad"; }
    public String getDescriptionText() { return "An ad would show here."; }
    public String getCallToActionText() { return "Open"; }
    public String getIconImageUrl() { return null; }
    public View getAdIconView() { return null; }
    public View getAdLogoView() { return null; }
    public String getAdChoiceIconUrl() { return null; }
    public Bitmap getAdLogo() { return null; }
    public int getMainImageWidth() { return 1024; }
    public int getMainImageHeight() { return 600; }
}
