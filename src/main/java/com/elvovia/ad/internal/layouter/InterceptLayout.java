/*
 * A frame layout that takes over touches landing on an item of its owner layout before its
 * children see them, and reports any failure of that lookup to the error listeners instead of
 * throwing.
 */
package com.elvovia.ad.internal.layouter;

import ad.render.AdLayoutView2;

import app.events.AdPlaybackController;

import app.runner.ErrorListenerEntry;

import errors.ErrorCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public final class InterceptLayout extends FrameLayout {
    public final AdLayoutView2 owner;

    public InterceptLayout(AdLayoutView2 owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true routes the rest of the gesture to this layout rather than its children; a
        // null from findItemAt returns false and the touch passes on to the children as usual.
        try {
            // Intercept only touches that land on an item.
            return owner.findItemAt(event.getX(), event.getY()) != null;
        } catch (Exception e) {
            AdPlaybackController controller = this.owner.resourceLoader;
            String stackTraceString = Log.getStackTraceString(e);
            // Report the stack trace to each registered error listener.
            for (ErrorListenerEntry entry : (ArrayList<ErrorListenerEntry>) controller.errorListeners.snapshot()) {
                ErrorCallback callback = entry.callback;
                com.bumptech.glide.SizeAndLogHelpers.log(6, entry.tag, stackTraceString, callback);
            }
            // On failure the touch is not intercepted, so children still receive it after the
            // stack trace has been passed to every listener with its tag and callback.
            return false;
        }
    }
}
