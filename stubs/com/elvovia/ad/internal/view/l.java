// Stand-in for an internal type of the Five ad SDK (relocated here as com.elvovia.ad) under the name that the
// app's merged classes name; it shows a plain placeholder. Called members only.
package com.elvovia.ad.internal.view;

import android.content.Context;
import android.widget.FrameLayout;

/** The layout of an ad around its player, with the countdown [b]. */
public final class l extends FrameLayout {
    public final listener.ListenerHub hub;
    public final u player;
    public final ad.controller.AdController controller;
    public final model.AdSpec spec;
    public final String slotId;
    public final visibility.VisibilityTracker tracker;
    public final Object layout;
    public final countdown.Countdown b;

    public l(Context context, listener.ListenerHub hub, u player, ad.controller.AdController controller, model.AdSpec spec,
             String slotId, visibility.VisibilityTracker tracker, Object layout, countdown.Countdown countdown) {
        super(context);
        this.hub = hub;
        this.player = player;
        this.controller = controller;
        this.spec = spec;
        this.slotId = slotId;
        this.tracker = tracker;
        this.layout = layout;
        this.b = countdown;
        addView(player);
    }
}
