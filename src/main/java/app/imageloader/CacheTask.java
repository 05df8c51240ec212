/*
 * Runs one of three jobs for a CacheFileSlot on its handler, chosen by action. Action 0 marks the
 * slot scheduled and, if callbacks are already waiting, posts an action 1 task. Action 1 gives
 * every waiting callback the file's absolute path, or an error if the slot is deleted. Any other
 * value closes the live writer, deletes the file through the request's ProxyHolder and fails every
 * waiting callback. The delivering jobs swap pending for a new list under the lock and call
 * callbacks only after releasing it, so callbacks added meanwhile land in the fresh list and none
 * is delivered twice.
 */
package app.imageloader;

import ads.mediation.ProxyHolder;
import app.dispatch3.FileWriteState;
import app.runner.AdCheckError;
import crash.report.CrashReporter;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

public final class CacheTask implements Runnable {
    // 0: mark the slot scheduled, 1: deliver pending callbacks, otherwise: delete the cached file
    public final int action;
    public final CacheFileSlot owner;

    public CacheTask(CacheFileSlot cacheFileSlot, int i) {
        this.action = i;
        this.owner = cacheFileSlot;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FileWriteState bitmapRef_bitmap_bitmap;
        ArrayList<CacheCallback> tmp_callbacks;
        String path;
        int tmp_action = this.action;
        if (tmp_action != 0) {
            if (tmp_action != 1) {
                synchronized (this.owner.lock) {
                    tmp_callbacks = this.owner.pending;
                    this.owner.pending = new ArrayList();
                    // The writer may already be garbage collected; only a still-live one needs
                    // closing before the file is deleted.
                    Reference<FileWriteState> tmp_bitmapRef = this.owner.bitmapRef;
                    if (tmp_bitmapRef != null) {
                        bitmapRef_bitmap_bitmap = tmp_bitmapRef.get();
                    } else {
                        bitmapRef_bitmap_bitmap = null;
                    }
                }
                if (bitmapRef_bitmap_bitmap != null) {
                    bitmapRef_bitmap_bitmap.close();
                }
                CacheFileSlot tmp_owner_tmp = this.owner;
                CrashReporter tmp_owner_request_request = tmp_owner_tmp.request;
                ((ProxyHolder) (tmp_owner_request_request.primary)).deleteFile((String) tmp_owner_request_request.secondary);

                // Callbacks taken before the deletion learn that the data is gone instead of
                // getting a path.
                Iterator<CacheCallback> iterator = tmp_callbacks.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onFailure(new CrashReporter(21, AdCheckError.LOCAL_CACHE_FILE_REQUEST_TO_LOAD_ALL_DATA_DELETED_FIRST, null, null));
                }
                return;
            }
        } else {
            boolean z2;
            CacheFileSlot cacheFileSlot;
            synchronized (this.owner.lock) {
                ArrayList<CacheCallback> pending = this.owner.pending;
                // This is checked under the same lock that sets scheduled, so a callback added
                // just before is not missed. One added just after sees scheduled and posts its own
                // drain.
                z2 = !pending.isEmpty();
                cacheFileSlot = this.owner;
                cacheFileSlot.scheduled = true;
            }
            if (z2) {
                CacheTask cateCallBack = new CacheTask(cacheFileSlot, 1);
                cacheFileSlot.handler.post(cateCallBack);
            }
            return;
        }
        ArrayList<CacheCallback> tmp_pending;
        boolean isDeleted;
        synchronized (this.owner.lock) {
            tmp_pending = this.owner.pending;
            isDeleted = this.owner.deleted;
            // Nothing to deliver, so a second action 1 posted for the same batch ends here.
            if (tmp_pending.isEmpty()) {
                return;
            }
            this.owner.pending = new ArrayList();
        }
        if (isDeleted) {
            Iterator iterator = tmp_pending.iterator();
            while (iterator.hasNext()) {
                ((CacheCallback) iterator.next()).onFailure(new CrashReporter(21, AdCheckError.LOCAL_CACHE_FILE_REQUEST_TO_LOAD_ALL_DATA_ALREADY_DELETED, null, null));
            }
        } else {
            CacheFileSlot cacheFileSlot = this.owner;
            CrashReporter request = cacheFileSlot.request;
            ProxyHolder proxy = (ProxyHolder) request.primary;
            String primary_fileName = (String) request.secondary;
            File cacheDir = (File) proxy.payload;
            // For example, a cache directory /data/cache and the name a.png give
            // /data/cache/a.png, which is passed to every callback in the batch.
            path = new File(cacheDir, primary_fileName).getAbsolutePath();
            for (final CacheCallback callback : tmp_pending) {
                callback.onFilePath(path);
            }
        }
    }
}
