// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import java.util.List;

/** An ad's end card (DEC): its click address, its click trackers and where it reports events. */
public class EndCard {
    /** The end card's data: its click-through address. */
    public static final class Data {
        public String clickUrl;
    }

    /** The click trackers still to fire, and what they are fired with. */
    public static final class Trackers {
        public List<Object> pending;
        public Object controls;
        public Object services;
        public Object tracker;
    }

    public final Data data = new Data();
    public final Trackers trackers = new Trackers();
    /** Opens the click address (a UrlHandler). */
    public Object urlHandler;
    /** The scope its events are reported in. */
    public Object scope;
    public EndCardEvent lastEvent;
}
