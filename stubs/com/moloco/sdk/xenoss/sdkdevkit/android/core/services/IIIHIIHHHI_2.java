// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

/** The screen the ad is shown on, as the renderer reports it. */
public class IIIHIIHHHI_2 {

    /** The type of the close button shown. */
    public final Object IHIHHHIH;
    public final IHHI_2 screen;
    public final IHIIIHIHHIIIH_2 view;

    public IIIHIIHHHI_2() {
        this(null, null, null);
    }

    public IIIHIIHHHI_2(Object buttonType, IHHI_2 screen, IHIIIHIHHIIIH_2 view) {
        this.IHIHHHIH = buttonType;
        this.screen = screen;
        this.view = view;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IIIHIIHHHI_2)) {
            return false;
        }
        IIIHIIHHHI_2 other = (IIIHIIHHHI_2) o;
        return java.util.Objects.equals(IHIHHHIH, other.IHIHHHIH) && java.util.Objects.equals(screen, other.screen)
                && java.util.Objects.equals(view, other.view);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(IHIHHHIH, screen, view);
    }
}
