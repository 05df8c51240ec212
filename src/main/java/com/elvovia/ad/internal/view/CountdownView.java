/*
 * A countdown badge that stacks whole seconds as text over a CircleProgressView filling the same
 * frame. onStateChanged updates both from one progress state, and onSizeChanged scales the text to
 * a fraction of the view height chosen from canSkipFrom. Errors while resizing go to the logger's
 * error listeners.
 */
package com.elvovia.ad.internal.view;

import app.runner.ErrorListenerEntry;

import util.ResultUtils;

import app.layout.model.CountCircleStyle;

import app.events.AdPlaybackController;

import errors.ErrorCallback;

import ad.render.ProgressState;
import ad.render.ProgressListener;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public final class CountdownView extends FrameLayout implements ProgressListener {
    public final TextView countdownText;
    public final CircleProgressView progressView;
    public final AdPlaybackController logger;
    /**
     * Text height as a share of view height; larger canSkipFrom values give a smaller share, e.g.
     * 15000 gives 0.65, so a 100-pixel-high view gets 65-pixel text.
     */
    public final float ratio;

    public CountdownView(Context context, CountCircleStyle countCircleStyle, int canSkipFrom, AdPlaybackController logger) {
        super(context);
        this.logger = logger;

        progressView = new CircleProgressView(context, countCircleStyle, logger);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(progressView, p);

        countdownText = new TextView(context);
        p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Height is 0 during construction, so the text starts at size 0 until onSizeChanged
        // applies the ratio.
        float textSize = this.getHeight() * 0.8f;
        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        countdownText.setTextColor(ResultUtils.toColor(countCircleStyle.textColorArgb));
        countdownText.setSingleLine();
        this.addView(countdownText, p);
        // Checked from the largest threshold down: 100000 or more gives 0.5, 10000 up to 99999
        // gives 0.65, and anything smaller, negatives included, gives 0.8.
        if (canSkipFrom >= 100000) {
            this.ratio = 0.5f;
        } else if (canSkipFrom >= 10000) {
            this.ratio = 0.65f;
        } else {
            this.ratio = 0.8f;
        }
    }

    @Override
    public void onStateChanged(ProgressState progressState) {
        // Integer division drops the fraction, so a remaining of 4999 shows 4; the English locale
        // keeps the digits ASCII.
        this.countdownText.setText(String.format(Locale.ENGLISH, "%d", progressState.remaining / 1000));
        CircleProgressView progressView = this.progressView;
        // Sets the ring's position directly, the same effect as calling its own onStateChanged.
        progressView.position = progressState.ratio;
        progressView.invalidate();
        this.invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            float textSize = this.getHeight() * this.ratio;
            this.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } catch (Throwable e) {
            AdPlaybackController logger = this.logger;
            String stackTraceString = Log.getStackTraceString(e);
            // Report the stack trace to each registered error listener.
            for (ErrorListenerEntry entry : (ArrayList<ErrorListenerEntry>) logger.errorListeners.snapshot()) {
                ErrorCallback callback = entry.callback;
                com.bumptech.glide.SizeAndLogHelpers.log(6, entry.tag, stackTraceString, callback);
            }
        }
    }
}
