/*
 * A frame layout that owns an AdLayoutView2 and feeds it the measured size, while mirroring its
 * window focus into a shared visibility task. onMeasure hands the size to the controller's
 * relayout only when the measure specs differ from the last ones, then measures normally;
 * onWindowFocusChanged records focus under the task's lock. getCustomLayoutConfig exposes the
 * controller's current layout spec, which the container compares and replaces when orientation
 * changes.
 */
package com.elvovia.ad.internal.view;

import dispatch.EntityInsertionAdapter;

import delayed.AdDelayedTask;

import app.events.AdPlaybackController;

import app.layout.model.CustomLayoutConfig;

import render.AdEventListener;
import ad.render.AdLayoutView2;
import ad.render.ProgressTracker;

import app.runner.ErrorListenerEntry;

import errors.ErrorCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public final class AdaptiveLayout extends FrameLayout {
    public final AdLayoutView2 layoutController;
    public final AdDelayedTask visibilityState;

    public AdaptiveLayout(
            Context context,
            AdPlaybackController viewModel,
            LayoutDelegate directive,
            AdEventListener delegate,
            EntityInsertionAdapter presentedListener,
            String adSessionId,
            AdDelayedTask visibilityState,
            CustomLayoutConfig pseudoDefaultLayoutSpec,
            ProgressTracker progressTracker) {
        super(context);

        this.visibilityState = visibilityState;
        // The controller is given this view and the same visibilityState object stored on this
        // layout, so both see one shared state.
        this.layoutController =
                new AdLayoutView2(
                        this,
                        context,
                        viewModel,
                        directive,
                        delegate,
                        presentedListener,
                        adSessionId,
                        visibilityState,
                        pseudoDefaultLayoutSpec,
                        progressTracker);
    }

    public CustomLayoutConfig getCustomLayoutConfig() {
        return this.layoutController.layoutSpec;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdLayoutView2 layoutController = this.layoutController;
        try {
            // MeasureSpecが変わった時だけ再配置する
            if (layoutController.lastWidthMeasureSpec != widthMeasureSpec
                    || layoutController.lastHeightMeasureSpec != heightMeasureSpec) {
                layoutController.lastWidthMeasureSpec = widthMeasureSpec;
                layoutController.lastHeightMeasureSpec = heightMeasureSpec;
                // Only the size part of each spec is passed on; the measure mode is dropped.
                layoutController.relayout(
                        View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
            }
        } catch (Exception e) {
            String stackTraceString = Log.getStackTraceString(e);
            // 登録されたエラーリスナーへ通知する
            for (ErrorListenerEntry entry :
                    (ArrayList<ErrorListenerEntry>) layoutController.resourceLoader.errorListeners.snapshot()) {
                ErrorCallback callback = entry.callback;
                com.bumptech.glide.SizeAndLogHelpers.log(6, entry.tag, stackTraceString, callback);
            }
        }
        // Reached even after an error, so the frame layout still sets its measured size as Android
        // requires of onMeasure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        AdDelayedTask visibilityState = this.visibilityState;
        // Writing under the task's lock object orders this update with any other code that
        // synchronizes on the same lock.
        synchronized (visibilityState.lock) {
            visibilityState.hasWindowFocus = hasWindowFocus;
        }
    }

}
