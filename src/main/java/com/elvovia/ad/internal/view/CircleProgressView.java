/*
 * A round progress indicator that draws a filled disc, then the remaining part of the ring and the
 * completed part, with all three colors taken from the count-circle style. position holds the
 * completed fraction set by onStateChanged, and bounds is the oval, inset 5 pixels, that
 * onSizeChanged rebuilds whenever the view is resized; resize errors go to the logger's error
 * listeners.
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
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

public final class CircleProgressView extends View implements ProgressListener {
    public final AdPlaybackController logger;
    public final Paint backgroundPaint;
    public final Paint outerPaint;
    public final Paint progressPaint;

    /**
     * Completed fraction of the ring: 0 draws no progress arc and 1 a full circle.
     */
    public float position;
    public RectF bounds;

    public CircleProgressView(Context context, CountCircleStyle countCircleStyle, AdPlaybackController logger) {
        super(context);
        this.logger = logger;

        this.outerPaint = new Paint();
        this.outerPaint.setColor(ResultUtils.toColor(countCircleStyle.remainingColorArgb));
        // No stroke width is set, so this ring uses the Paint default of 0, drawn as a one-pixel
        // hairline.
        this.outerPaint.setStyle(Paint.Style.STROKE);

        this.progressPaint = new Paint();
        this.progressPaint.setColor(ResultUtils.toColor(countCircleStyle.progressColorArgb));
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(5);

        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(ResultUtils.toColor(countCircleStyle.backgroundColorArgb));

        // Width and height are still 0 during construction, so this starts as an inverted
        // rectangle; usable bounds come only from onSizeChanged.
        this.bounds = new RectF(5, 5, this.getWidth() - 5, this.getHeight() - 5);
        this.position = 0;
    }

    @Override
    public void onStateChanged(ProgressState progressState) {
        this.position = progressState.ratio;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(this.bounds, this.backgroundPaint);
        // Both arcs start at the top: progress sweeps clockwise by position times 360 and the
        // remainder counterclockwise by the rest; at 0.25 the progress arc covers 90 degrees and
        // the remaining arc 270, meeting at the three o'clock point.
        canvas.drawArc(this.bounds, 270, -(360 - this.position * 360), false, this.outerPaint);
        canvas.drawArc(this.bounds, -90, this.position * 360, false, this.progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            // The 5-pixel inset on every side keeps the 5-pixel progress stroke within the view's
            // edges.
            this.bounds = new RectF(5, 5, w - 5, h - 5);
            this.invalidate();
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
