/*
 * Serves bitmaps for image specs from per-spec cache slots and delivers results through handler
 * posts. loadImage finds the slot and, under the slot lock, lazily creates its shared
 * CloudDbHelper. Then, under the helper's lock, it does one of three things: queues the caller
 * behind a load in progress, posts a FileTransfer carrying a still-referenced bitmap, or starts a
 * load by setting loading and registering the helper itself as a callback on the slot.
 * createLoader builds a b_2 and starts a load through it.
 */
package app.imageloader;

import result.CryptoKeys;

import ad.controller.ImageLoadCallback;
import ad.sdk.support.ExperimentFlags;
import app.runner.AdCheckError;
import com.elvovia.ad.internal.cache.b_2;
import crash.report.CrashReporter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ImageLoader2 {
    public final ImageCacheConfig cache;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageLoader2(ImageCacheConfig imageCacheConfig) {
        this.cache = imageCacheConfig;
    }

    public final b_2 createLoader(Context context, ExperimentFlags imageSpec) {
        b_2 dynamicLoadingImageView = new b_2(context, this, imageSpec);
        dynamicLoadingImageView.a.loadImage(dynamicLoadingImageView.b, new ImageLoadCallback(dynamicLoadingImageView, 2));
        return dynamicLoadingImageView;
    }

    public final void loadImage(ExperimentFlags imageSpec, final ImageCallback imageCallback) {
        CryptoKeys key;
        Bitmap bitmap;
        CacheFileSlot entry = this.cache.entries.get(imageSpec);
        // For an unknown spec, a CallbackTask is posted to the main thread instead.
        if (entry == null) {
            this.mainHandler.post(new CallbackTask(imageCallback, 0));
            return;
        }
        String imageNodeKey = imageSpec.key;
        Handler handler = this.mainHandler;
        synchronized (entry.lock) {
            if (entry.deleted) {
                key = new CryptoKeys(false, new CrashReporter(21, AdCheckError.LOCAL_CACHE_FILE_GET_IMAGE_RESOURCE_CACHE_ALREADY_DELETED, null, null), null);
            } else {
                // There is one helper per slot, created on the first request, so all loads of that
                // file share it.
                if (entry.group == null) {
                    entry.group = new CloudDbHelper(entry, imageNodeKey, handler);
                }
                CloudDbHelper cloudDbHelper = entry.group;
                key = new CryptoKeys(true, null, cloudDbHelper);
            }
        }
        if (key.success2) {
            CloudDbHelper group = (CloudDbHelper) key.value;
            synchronized (group.lock) {
                if (group.loading) {
                    // A load is already running, so the caller just joins the waiters. Callbacks
                    // are held weakly, so the caller must keep its callback reachable until
                    // delivery.
                    group.waiters.callbackRefs.add(new WeakReference(imageCallback));
                    return;
                }

                Reference bitmapRef_bitmap_bitmap = group.bitmapRef;
                if (bitmapRef_bitmap_bitmap != null) {
                    bitmap = (Bitmap) bitmapRef_bitmap_bitmap.get();
                } else {
                    bitmap = null;
                }
                // The first caller that finds no live bitmap sets loading, so later callers take
                // the branch above and only one load is started.
                if (bitmap == null) {
                    group.waiters.callbackRefs.add(new WeakReference(imageCallback));
                    group.bitmapRef = null;
                    group.loading = true;
                }
            }

            if (bitmap != null) {
                Bitmap bitmap_123 = bitmap;
                group.handler.post(new FileTransfer(2, imageCallback, bitmap_123));
            } else {
                CacheFileSlot slot = group.slot;
                slot.addCallback(group);
            }
            return;
        }

        // For a deleted slot, the failed result and its error are posted to the main thread.
        this.mainHandler.post(new FileTransfer(0, imageCallback, key));
    }
}
