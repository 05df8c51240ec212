// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenData;

import java.util.ArrayList;
import java.util.List;

/** The ad view's controls: the screen and button type they last got. */
public class ControlsView {
    public ScreenData screen;
    public ButtonType buttonType;

    public void setScreen(ScreenData screen) {
        this.screen = screen;
    }

    public void setButtonType(ButtonType buttonType) {
        this.buttonType = buttonType;
    }

    /** The extra tracking values the controls add to a click. */
    public List<Object> clickTrackingValues() {
        List<Object> values = new ArrayList<>();
        if (screen != null) {
            values.add(screen);
        }
        if (buttonType != null) {
            values.add(buttonType);
        }
        return values;
    }
}
