// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.IIHIHIIH_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.IIIHIIHHHI_2;

import java.util.ArrayList;
import java.util.List;

/** The ad view's controls: the screen and audio state they last got. */
public class IHIIHIHHIH_2 {
    public IIIHIIHHHI_2 screen;
    public IIHIHIIH_2 audio;

    public void IIIIIHI(IIIHIIHHHI_2 screen) {
        this.screen = screen;
    }

    public void IHIHHHIH(IIHIHIIH_2 audio) {
        this.audio = audio;
    }

    /** The extra tracking values the controls add to a click. */
    public List<Object> IIHIHIIH() {
        List<Object> values = new ArrayList<>();
        if (screen != null) {
            values.add(screen);
        }
        if (audio != null) {
            values.add(audio);
        }
        return values;
    }
}
