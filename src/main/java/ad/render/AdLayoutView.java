/*
 * Builds the overlay for a resizable fullscreen ad and forwards its playback callbacks to the ad
 * controller. The constructor adds a new FrameLayout to the given container, creates the l
 * instance from the spec's resolvedLayout and the progress tracker, and adds an optional
 * non-clickable background frame. renderActions can then be called with the available width to
 * place one action element, either a styled label or a loaded image, inside that FrameLayout.
 * onShow, onClose and onError act only while the holder's shown flag is false and the controller
 * has an overlay. onEvent and onLoad have no such check and go straight to the controller.
 */
package ad.render;

import app.ads.dispatch.AdSelectedEvent;

import app.mp4.extractor.ClickListener;

import ad.controller.AdController;
import ad.controller.AdRunnable;
import ad.controller.ContentKind;

import ad.sdk.support.ImageKey;

import app.runner.AdEventTracker;
import app.runner.BeaconTask;
import app.runner.ErrorListenerEntry;
import app.runner.RunnerHost;

import app.ads.config.Bounds;

import app.events.AdPlaybackController;

import app.imageloader.ImageLoader2;

import ads.display.AdActivityController;

import crash.report.CrashReporter;

import app.logging.AdLogger;

import app.click.ClickListenerAdapter;

import app.media.util.ResultUtils;

import app.label.LabelSpec;

import app.errors.ErrorCallback;

import app.rendering.RenderCallbacks;

import com.elvovia.ad.internal.view.l;
import com.elvovia.ad.internal.view.m;
import com.elvovia.ad.internal.view.u;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

public final class AdLayoutView implements AdEventListener {
    public final FrameLayout container;
    public final ImageLoader2 builder;
    /**
     * Views that renderActions has attached, so the next call can detach them first instead of
     * stacking a second element.
     */
    public final HashSet addedViews;
    public final Activity activity;
    /**
     * Its enabled flag decides whether onShow and onClose post an AdRunnable, and its content
     * describes the action element and where it sits.
     */
    public final ElementConfig resizableFullscreenSpec;
    public final RunnerHost controller;
    public final AdActivityController playbackHolder;
    public final l videoView;
    public ImageView imageView;
    public final AdPlaybackController playbackController;

    static {
        AdLayoutView.class.toString();
    }

    @Override
    public final void onClose() {
        // Every listener in the snapshot gets a level-4 notice that fullscreen play is
        // unsupported, and then the same resume step as onShow follows.
        boolean enabled = this.resizableFullscreenSpec.enabled;
        AdActivityController holder = this.playbackHolder;
        for (ErrorListenerEntry entry : (ArrayList<ErrorListenerEntry>) holder.eventTracker.errorListeners.snapshot()) {
            ErrorCallback callback = entry.callback;
            com.bumptech.glide.SizeAndLogHelpers.log(4, entry.handler,
                    "PLAY_IN_FULLSCREEN feature is currently not supported (ResizableFullScreen).", callback);
        }
        // Resumes only if the ad is not yet shown and an overlay exists: polling starts, and when
        // the spec is enabled an AdRunnable is queued on the controller's main handler rather than
        // run inline.
        if (!holder.shown.get()) {
            AdController adController = holder.eventSink;
            if (adController.overlay != null) {
                adController.startPolling();
                if (enabled) {
                    adController.mainHandler.post(new AdRunnable(adController));
                }
            }
        }
    }

    @Override
    public final void onShow() {
        boolean enabled = this.resizableFullscreenSpec.enabled;
        AdActivityController holder = this.playbackHolder;
        if (!holder.shown.get()) {
            AdController adController = holder.eventSink;
            if (adController.overlay != null) {
                adController.startPolling();
                if (enabled) {
                    adController.mainHandler.post(new AdRunnable(adController));
                }
            }
        }
    }

    /**
     * width is the pixel width the element is scaled against; each call first removes the previous
     * element, so at most one element from this method is attached at a time, and none if the spec
     * has no content.
     */
    public final void renderActions(int width) {
        HashSet set = this.addedViews;
        for (View view : (HashSet<View>) set) {
            ResultUtils.detach(view);
        }

        set.clear();
        ClickListener content = this.resizableFullscreenSpec.content;
        if (content != null) {
            // The content's payload holds a nested item whose kind picks the element: 0 builds a
            // label from its extra, 1 loads an image from its payload, and anything else or a null
            // spec adds nothing.
            ClickListener item = (ClickListener) content.payload;
            int kind = ContentKind.resolve(item.kind);
            Activity activity = this.activity;
            View view;
            if (kind != 0) {
                if (kind == 1) {
                    ImageKey imageKey = (ImageKey) item.payload;
                    if (imageKey != null) {
                        view = this.builder.createLoader(activity, imageKey);
                    } else {
                        view = null;
                    }
                } else {
                    view = null;
                }
            } else {
                LabelSpec labelSpec = (LabelSpec) item.extra;
                if (labelSpec != null) {
                    TextView textView = new TextView(activity);
                    textView.setText(labelSpec.text);
                    String textColor = labelSpec.textColor;
                    // The text color is parsed once for the text and again for the 1px border, so
                    // the border always matches the text.
                    textView.setTextColor(ResultUtils.parseColor(textColor));
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(ResultUtils.parseColor(labelSpec.backgroundColor));
                    drawable.setCornerRadius(5.0F);
                    drawable.setStroke(1, ResultUtils.parseColor(textColor));
                    textView.setBackground(drawable);
                    // 17 is Gravity.CENTER, which centers the label text inside its box.
                    textView.setGravity(17);
                    view = textView;
                } else {
                    view = null;
                }
            }

            if (view != null) {
                view.setOnClickListener(new ClickListenerAdapter(this, 15));
                // Configuration.ORIENTATION_PORTRAIT is 1, so portrait uses the bounds' left and
                // top and landscape uses right and bottom.
                int orientation = this.controller.context.getResources().getConfiguration().orientation;
                Bounds bounds = (Bounds) content.extra;
                int viewWidth;
                double scaledWidth;
                double heightRatio;
                if (orientation == 1) {
                    // Width is a fraction of the given width, and height is that width times a
                    // ratio; for example, width 1080 with left 0.5 and top 0.25 gives 540 by (int)
                    // 135.0 = 135 pixels.
                    viewWidth = (int) (width * bounds.left);
                    scaledWidth = viewWidth;
                    heightRatio = bounds.top;
                } else {
                    viewWidth = (int) (width * bounds.right);
                    scaledWidth = viewWidth;
                    heightRatio = bounds.bottom;
                }

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, (int) (scaledWidth * heightRatio));
                // Standard Android gravity values place the element: 51 top-left, 53 top-right, 83
                // bottom-left, 85 bottom-right, 49 top-center, 19 left-center, 17 center, 21
                // right-center and 81 bottom-center; other kinds keep the default gravity.
                switch (ContentKind.resolve(content.kind)) {
                    case 1:
                        params.gravity = 51;
                        break;
                    case 2:
                        params.gravity = 53;
                        break;
                    case 3:
                        params.gravity = 83;
                        break;
                    case 4:
                        params.gravity = 85;
                        break;
                    case 5:
                        params.gravity = 49;
                        break;
                    case 6:
                        params.gravity = 19;
                        break;
                    case 7:
                        params.gravity = 17;
                        break;
                    case 8:
                        params.gravity = 21;
                        break;
                    case 9:
                        params.gravity = 81;
                        break;
                    default:
                        break;
                }
                // The view is recorded before it is attached, so even a view whose addView throws
                // is still detached by the next call.
                set.add(view);
                view.setLayoutParams(params);
                this.container.addView(view);
            }
        }
    }

    public AdLayoutView(m adContainerView, Activity activity, RunnerHost runnerHost, AdPlaybackController adPlaybackController, u videoPlayer, AdSelectedEvent adSelectedEvent,
                        ElementConfig resizableFullscreenSpec, AdActivityController playbackHolder, RenderCallbacks renderCallbacks, ProgressTracker progressTracker
    ) {
        this.addedViews = new HashSet();
        this.container = new FrameLayout(activity);
        this.activity = activity;
        this.resizableFullscreenSpec = resizableFullscreenSpec;
        this.controller = runnerHost;
        this.playbackHolder = playbackHolder;
        // This instance is handed to l as one of its arguments, together with the spec's
        // resolvedLayout and the shared progress tracker.
        this.videoView = new l(activity, adPlaybackController, videoPlayer, this, adSelectedEvent, null, renderCallbacks, resizableFullscreenSpec.resolvedLayout, progressTracker);
        this.imageView = new ImageView(activity);
        this.builder = adSelectedEvent.builder;
        this.playbackController = adPlaybackController;
        adContainerView.addView(container);
        Resources res = activity.getResources();
        BitmapDrawable bg = AdLogger.loadDrawable(adSelectedEvent.backgroundKey, res, adPlaybackController);
        // The background frame is added only when loadDrawable returns a drawable; it is made
        // non-clickable and non-focusable so it does not take input.
        if (bg != null) {
            View bgContainer = new FrameLayout(activity);
            bgContainer.setClickable(false);
            bgContainer.setFocusable(false);
            bgContainer.setBackground(bg);
            adContainerView.addView(bgContainer);
        }
    }

    @Override
    public final void onEvent(CrashReporter error) {
        // The error is reported together with the player's current position in milliseconds, read
        // at the time of the call.
        AdController adController = this.playbackHolder.eventSink;
        adController.reportError(adController.videoPlayer.getCurrentPositionMs(), error);
    }

    @Override
    public final void onError() {
        // Under the same guard as onShow, this shows the overlay, takes the player position before
        // calling f(), and posts a BeaconTask with that position and the controller's maxProgress
        // to the tracker's handler.
        AdActivityController holder = this.playbackHolder;
        if (!holder.shown.get()) {
            AdController adController = holder.eventSink;
            AdActivityController overlay = adController.overlay;
            if (overlay != null) {
                overlay.showAd();
                u videoPlayer = adController.videoPlayer;
                int currentPositionMs = videoPlayer.getCurrentPositionMs();
                videoPlayer.f();
                double maxProgress = adController.maxProgress;
                AdEventTracker tracker = adController.eventTracker;
                tracker.handler.post(new BeaconTask(tracker, currentPositionMs, maxProgress, 0));
            }
        }
    }

    @Override
    public final void onLoad() {
        // Unlike the other callbacks, this one opens the report dialog regardless of the shown
        // flag.
        this.playbackHolder.eventSink.showReportDialog();
    }
}
