/*
 * Drives a fullscreen ad inside an AdActivity. The constructor prepares a FrameLayout with a
 * background color and a Handler on the main thread. showAd resets that container, builds the mid
 * view, sets the screen orientation and queues a ViewAttachTask. That task populates and attaches
 * the view later, so showAd returns before the mid view is on screen. computeOrientation turns an
 * orientation mode and the current display rotation into an ActivityInfo orientation value.
 */
package ads.display;

import app.ads.dispatch.EntityInsertionAdapter;

import ad.controller.AdController;
import ad.controller.HomeFragment;

import app.runner.AnalyticsLogger;

import params.DisplayParams;

import app.dispatch2.PopupHelper;
import app.dispatch2.OverScrollMode;

import webrequest.WebViewRequestWrapper;

import app.events.AdPlaybackController;

import ad.render.ProgressTracker;
import ad.render.ElementConfig;

import app.main.AppCallbacks;

import imaging.ImageLoader;

import colors.ResultUtils;

import app.ads.config.CacheConfig;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.elvovia.ad.AdActivity;
import com.elvovia.ad.internal.view.AdContainerView;
import com.elvovia.ad.internal.view.AdViewHost;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdActivityController
{
    public final EntityInsertionAdapter adConfig;
    public final AdViewHost adView;
    public final AdActivity activity;
    public final AnalyticsLogger analytics;
    public final DisplayParams displayParams;
    public final AdController eventSink;
    public final FrameLayout container;
    public final AdPlaybackController eventTracker;
    public final ProgressTracker slotHolder;
    public final ImageLoader imageLoader;
    public final Handler mainHandler;
    public AdContainerView midView;
    public AdContainerView postView;
    public final AtomicBoolean shown = new AtomicBoolean(false);

    public AdActivityController(AdActivity adActivity, AdViewHost adViewHost, EntityInsertionAdapter entityInsertionAdapter, DisplayParams displayParams, AdController controller,
                                AnalyticsLogger analyticsLogger, AdPlaybackController adPlaybackController, ImageLoader imageLoader, ProgressTracker slotHolder) {
        this.activity = adActivity;
        this.adView = adViewHost;
        this.adConfig = entityInsertionAdapter;
        this.displayParams = displayParams;
        this.eventSink = controller;
        this.analytics = analyticsLogger;
        this.eventTracker = adPlaybackController;
        this.imageLoader = imageLoader;
        // backgroundColor is read as a String, and ResultUtils.parseColor turns it into the packed
        // int that setBackgroundColor takes.
        int backgroundColor = ResultUtils.parseColor((String) displayParams.backgroundColor);
        FrameLayout frameLayout = new FrameLayout(adActivity);
        this.container = frameLayout;
        frameLayout.setBackgroundColor(backgroundColor);
        AppCallbacks appCallbacks = new AppCallbacks(14);
        int i = OverScrollMode.OVER_SCROLL_ALWAYS;
        PopupHelper.attachCallbacks(frameLayout, appCallbacks);
        // The handler is bound to the main looper, so queued view work runs on the UI thread
        // whichever thread calls showAd.
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainHandler = handler;
        this.slotHolder = slotHolder;
    }

    // Picks an ActivityInfo screen orientation from the orientation mode and the current display rotation.
    public static int computeOrientation(Activity activity, int i) {
        int rotation = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay().getRotation();
        int mode = HomeFragment.mapOrientation(i);
        // Mode 0 follows the current rotation: rotation 1 gives landscape 0, rotation 2 gives
        // reverse portrait 9, rotation 3 gives reverse landscape 8, and any other rotation gives
        // portrait 1.
        if (mode != 0) {
            // Mode 1 stays landscape and gives reverse landscape 8 only at rotation 3. Mode 2
            // stays portrait and gives reverse portrait 9 only at rotation 2. Any other mode
            // returns -1.
            if (mode != 1) {
                if (mode != 2) {
                    return -1;
                }
                if (rotation != 2) {
                    return 1;
                }
                return 9;
            }
            if (rotation != 3) {
                return 0;
            }
            return 8;
        }
        if (rotation != 1) {
            if (rotation != 2) {
                if (rotation != 3) {
                    return 1;
                }
                return 8;
            }
            return 9;
        }
        return 0;
    }

    public final void showAd()
    {
        // The container and postView are cleared first, so a repeated call starts from an empty
        // layout with no post view.
        this.container.removeAllViews();
        this.postView = null;
        DisplayParams displayParams = this.displayParams;
        CacheConfig cacheConfig = (CacheConfig) ((WebViewRequestWrapper) displayParams.requestWrapper).config;
        ElementConfig elementConfig = new ElementConfig(cacheConfig);
        AdActivity activity = this.activity;
        this.midView = new AdContainerView(activity, this.analytics, this.eventTracker, this.adView, this.adConfig, elementConfig, this, this.imageLoader, this.slotHolder);
        // An orientation of 0 falls back to the cached config's version field; for example, 0 with
        // version 2 passes 2 to computeOrientation.
        int i = displayParams.orientation;
        if (i == 0) {
            i = ((CacheConfig) ((WebViewRequestWrapper) displayParams.requestWrapper).config).version;
        }
        activity.setRequestedOrientation(computeOrientation(activity, i));
        // Attaching is deferred with mode 0, so populate and addView run in a later main-thread
        // message after requested orientation is set.
        this.mainHandler.post(new ViewAttachTask(this, 0));
    }
}
