/*
 * A frame layout that creates an AdLayoutView controller over itself and fills the controller's
 * container with an optional orientation-dependent background and the adaptive item layout.
 * populate builds these children; onLayout then, on each change of bounds, swaps in the layout
 * config for the new orientation and sizes the adaptive layout to the largest centered box with
 * that config's aspect ratio. Failures in onLayout go to the playback controller's error listeners
 * rather than escaping layout.
 */
package com.elvovia.ad.internal.view;

import dispatch.EntityInsertionAdapter;

import ad.sdk.support.ImageKey;

import app.runner.ErrorListenerEntry;
import runner.RunnerHost;

import ads.display.AdActivityController;

import app.events.AdPlaybackController;

import errors.ErrorCallback;

import ad.render.AdLayoutView;
import ad.render.AdLayoutView2;
import ad.render.ProgressTracker;
import ad.render.ElementConfig;

import delayed.AdDelayedTask;

import app.layout.model.CustomLayoutConfig;

import util.ResultUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@SuppressLint({"ViewConstructor", "NewApi"})
public final class AdContainerView extends FrameLayout {
    public final AdLayoutView controller;

    static {
        AdContainerView.class.toString();
    }

    public AdContainerView(
            Activity activity,
            RunnerHost taskRunner,
            AdPlaybackController viewModel,
            LayoutDelegate directive,
            EntityInsertionAdapter presentedListener,
            ElementConfig adSpec,
            AdActivityController adView,
            AdDelayedTask visibilityState,
            ProgressTracker progressTracker) {
        super(activity);
        // The controller is given this view itself, and it is assigned in the constructor, so
        // populate and onLayout can always use it.
        this.controller =
                new AdLayoutView(
                        this,
                        activity,
                        taskRunner,
                        viewModel,
                        directive,
                        presentedListener,
                        adSpec,
                        adView,
                        visibilityState,
                        progressTracker);
    }

    // Sizes are read from the container as it stands now, so before the first layout both are 0;
    // since 0 > 0 is false the portrait background is picked.
    public void populate() {
        AdLayoutView controller = this.controller;
        // prepare runs on the item controller before any child is added to the container.
        controller.adaptiveLayout.layoutController.prepare();
        FrameLayout container = controller.container;
        int width = container.getWidth();
        int height = container.getHeight();
        ElementConfig adSpec = controller.adSpec;
        ImageKey background;
        // 横長なら横向き用の背景画像を使う
        if (width > height) {
            background = adSpec.landscapeBackground;
        } else {
            background = adSpec.portraitBackground;
        }
        // With no background key for the chosen orientation, no background view is added and
        // backgroundView is not assigned here.
        if (background != null) {
            // Added before the adaptive layout, so the frame layout draws it underneath the items;
            // the created view is also stored on the controller as backgroundView.
            container.addView(
                    controller.backgroundView = controller.imageLoader.createLoader(controller.activity, background),
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            controller.backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Zero size at first; onLayout replaces these params once the real width and height are
        // known.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0, Gravity.CENTER);
        container.addView(controller.adaptiveLayout, params);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a real change of bounds redoes the work, so repeated layout passes at the same size
        // leave the item views alone.
        if (changed) {
            AdLayoutView controller = this.controller;
            int width = right - left;
            int height = bottom - top;
            AdaptiveLayout adaptiveLayout = controller.adaptiveLayout;
            try {
                CustomLayoutConfig currentConfig = adaptiveLayout.getCustomLayoutConfig();
                ElementConfig adSpec = controller.adSpec;
                CustomLayoutConfig nextConfig;
                if (width > height) {
                    nextConfig = adSpec.landscapeLayout;
                } else {
                    nextConfig = adSpec.portraitLayout;
                }
                // レイアウト設定が変わったら配置済みのビューを取り除く
                if (currentConfig != nextConfig) {
                    AdLayoutView2 layoutController = adaptiveLayout.layoutController;
                    layoutController.hostView.isInLayout();
                    layoutController.layoutSpec = nextConfig;
                    HashMap itemViews = layoutController.itemViews;
                    // Each item view is detached from its parent and the map emptied, so no view
                    // built for the old config stays on screen or in the map.
                    for (Map.Entry entry : (Set<Map.Entry>) itemViews.entrySet()) {
                        ResultUtils.removeFromParent((View) entry.getValue());
                    }
                    itemViews.clear();
                }
                CustomLayoutConfig config = adaptiveLayout.getCustomLayoutConfig();
                FrameLayout.LayoutParams params;
                // Without a config the adaptive layout gets zero width and height.
                if (config == null) {
                    params = new FrameLayout.LayoutParams(0, 0);
                } else {
                    // 縦横比を保ったまま収まる大きさにする
                    int scaledHeight = width * config.baseHeight;
                    int scaledWidth = height * config.baseWidth;
                    params = scaledHeight < scaledWidth
                            ? new FrameLayout.LayoutParams(width, scaledHeight / config.baseWidth, Gravity.CENTER)
                            : new FrameLayout.LayoutParams(scaledWidth / config.baseHeight, height, Gravity.CENTER);
                }
                adaptiveLayout.setLayoutParams(params);
                controller.updateWidth(width);
            } catch (Throwable e) {
                String stackTraceString = Log.getStackTraceString(e);
                // 登録されたエラーリスナーへ通知する
                for (ErrorListenerEntry entry :
                        (ArrayList<ErrorListenerEntry>) controller.viewModel.errorListeners.snapshot()) {
                    ErrorCallback callback = entry.callback;
                    com.bumptech.glide.SizeAndLogHelpers.log(6, entry.tag, stackTraceString, callback);
                }
            }
        }
    }
}
