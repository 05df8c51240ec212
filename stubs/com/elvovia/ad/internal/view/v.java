// Stand-in for an internal type of the Five ad SDK (relocated here as com.elvovia.ad) under the name that the
// app's merged classes name; it shows a plain placeholder. Called members only.
package com.elvovia.ad.internal.view;

import android.content.Context;

/** The player of a movie ad; plays nothing here. */
public final class v extends u {
    public final model.AdSpec spec;
    public final ad.controller.AdController controller;
    public final listener.ListenerHub hub;

    public v(Context context, model.AdSpec spec, ad.controller.AdController controller, listener.ListenerHub hub) {
        super(context);
        this.spec = spec;
        this.controller = controller;
        this.hub = hub;
    }
}
