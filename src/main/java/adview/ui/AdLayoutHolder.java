/*
 * Holds the views and controller for one ad layout. It takes the ad view, container, texture view
 * and playback controller from the caller, and creates its own image view and overlayView, both
 * hidden at first. Setup work for the child views is queued as TaskRunner posts on a main-looper
 * Handler. AdDelayedTask reads these final fields to toggle visibility and keep-screen-on.
 */
package adview.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.events.AdPlaybackController;
import app.imageloader.ImageLoader2;
import app.imageloader.TaskRunner;
import ad.sdk.support.ImageKey;

import com.elvovia.ad.internal.cache.b_2;
import com.elvovia.ad.internal.view.q;
import com.elvovia.ad.internal.view.v;

public final class AdLayoutHolder {
    public final AdPlaybackController playbackController;
    public final v adView;
    public final ViewGroup container;
    public final ImageView imageView;
    public final TextureView textureView;
    public final q overlayView;
    public final Handler mainHandler;

    public AdLayoutHolder(Context context, v vVar, ViewGroup viewGroup, ImageLoader2 imageLoader2, ImageKey imageKey, TextureView textureView, AdPlaybackController adPlaybackController) {
        System.identityHashCode(this);
        this.adView = vVar;
        this.container = viewGroup;
        this.textureView = textureView;
        this.playbackController = adPlaybackController;
        // Bound to the main looper, so every posted TaskRunner runs on the UI thread in posting
        // order, whatever thread built this holder.
        this.mainHandler = new Handler(Looper.getMainLooper());
        ImageView imageView = new ImageView(context);
        this.imageView = imageView;
        imageView.setVisibility(View.GONE);
        q qVar = new q(context);
        this.overlayView = qVar;
        qVar.setVisibility(View.GONE);
        // Without an image key, no loader is created or posted. The three view tasks below are
        // posted either way, after the loader task when there is one.
        if (imageKey != null) {
            b_2 createLoader = imageLoader2.createLoader(context, imageKey);
            this.mainHandler.post(new TaskRunner(this, createLoader, false, 11));
        }
        this.mainHandler.post(new TaskRunner(this, this.textureView, false, 11));
        this.mainHandler.post(new TaskRunner(this, this.imageView, false, 11));
        this.mainHandler.post(new TaskRunner(this, this.overlayView, false, 11));
    }
}
