// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

/** The screen the ad is shown on, as the renderer reports it. */
public class ScreenData {

    /** The type of the close button shown. */
    public final Object buttonType;
    public final ScreenSize screen;
    public final ViewSize view;

    public ScreenData() {
        this(null, null, null);
    }

    public ScreenData(Object buttonType, ScreenSize screen, ViewSize view) {
        this.buttonType = buttonType;
        this.screen = screen;
        this.view = view;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ScreenData)) {
            return false;
        }
        ScreenData other = (ScreenData) o;
        return java.util.Objects.equals(buttonType, other.buttonType) && java.util.Objects.equals(screen, other.screen)
                && java.util.Objects.equals(view, other.view);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(buttonType, screen, view);
    }
}
