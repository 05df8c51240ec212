// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

/** Reports one event of an end card. */
public class IIIIIHI_2 implements Runnable {
    private final IIHIHIIH_2 card;
    private final IHIHHHIH_2 event;

    public IIIIIHI_2(IIHIHIIH_2 card, IHIHHHIH_2 event, Object continuation) {
        this.card = card;
        this.event = event;
    }

    @Override
    public void run() {
        card.lastEvent = event;
    }
}
