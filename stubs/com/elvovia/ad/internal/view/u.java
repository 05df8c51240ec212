// Stand-in for an internal type of the Five ad SDK (relocated here as com.elvovia.ad) under the name that the
// app's merged classes name; it shows a plain placeholder. Called members only.
package com.elvovia.ad.internal.view;

import android.content.Context;
import android.widget.FrameLayout;

/** The player view of an ad: it follows the mute setting and the visible share, and knows its position. */
public abstract class u extends FrameLayout {
    /** The player kinds' count. */
    public static int h = 2;

    public boolean muted;
    public visibility.Visibility lastVisibility;
    public int positionMs;

    protected u(Context context) {
        super(context);
    }

    public void a(boolean muted) {
        this.muted = muted;
    }

    public void a(visibility.Visibility visibility) {
        this.lastVisibility = visibility;
    }

    public int getCurrentPositionMs() {
        return positionMs;
    }

    /** Releases the player. */
    public void e() {
        removeAllViews();
    }

    /** Plays again from the start. */
    public void f() {
        positionMs = 0;
    }
}
