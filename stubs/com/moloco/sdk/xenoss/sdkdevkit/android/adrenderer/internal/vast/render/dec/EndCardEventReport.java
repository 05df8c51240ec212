// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

/** Reports one event of an end card. */
public class EndCardEventReport implements Runnable {
    private final EndCard card;
    private final EndCardEvent event;

    public EndCardEventReport(EndCard card, EndCardEvent event, Object continuation) {
        this.card = card;
        this.event = event;
    }

    @Override
    public void run() {
        card.lastEvent = event;
    }
}
