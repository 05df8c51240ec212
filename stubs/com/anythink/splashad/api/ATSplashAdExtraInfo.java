// Stand-in for the TopOn SDK type of the same name (com.anythink): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.anythink.splashad.api;

/** How a splash ended: 1 when the user skipped it, 2 when its countdown ran out (adstandin.SplashPlaceholder). */
public class ATSplashAdExtraInfo {
    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) { this.dismissType = dismissType; }

    public int getDismissType() { return dismissType; }
}
