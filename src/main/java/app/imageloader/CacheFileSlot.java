/*
 * Tracks one cached file and the callbacks waiting for it, with lock guarding pending, scheduled,
 * deleted and bitmapRef. open builds a FileWriteState from the request's parts and keeps a weak
 * reference to it, so a later delete task can close it. addCallback queues a callback and, once
 * the slot is scheduled or deleted, posts CacheTask action 1 on handler to drain the queue.
 */
package app.imageloader;

import ads.mediation.ProxyHolder;
import app.auxiliary.cache.DownloadGroup;
import app.dispatch.TypedWrapper;
import app.dispatch3.FileWriteState;
import app.runner.AdCheckError;
import crash.report.CrashReporter;

import result.CryptoKeys;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class CacheFileSlot {
    public final CrashReporter request;
    public CloudDbHelper group;
    public final Handler handler;
    /**
     * Set true by CacheTask action 0; before that, added callbacks wait in pending.
     */
    public boolean scheduled;
    public boolean deleted;
    public final Object lock = new Object();
    public ArrayList<CacheCallback> pending = new ArrayList();
    public WeakReference<FileWriteState> bitmapRef = null;

    public CacheFileSlot(Handler handler, CrashReporter request) {
        this.handler = handler;
        this.request = request;
        this.scheduled = false;
        this.deleted = false;
    }

    public final CryptoKeys open(int contentLength, DownloadGroup callback) {
        CrashReporter request = this.request;
        FileWriteState writerState = new FileWriteState(contentLength, (String) request.secondary, (ProxyHolder) request.primary, this.handler, callback, (TypedWrapper) request.tertiary);
        synchronized (this.lock) {
            // A deleted slot refuses new writers and reports the failure in the result rather than
            // throwing.
            if (this.deleted) {
                return new CryptoKeys(false, new CrashReporter(21, AdCheckError.LOCAL_CACHE_FILE_OPEN_FIVE_FILE_WRITER_ALREADY_DELETED, null, null), null);
            }
            this.bitmapRef = new WeakReference(writerState);
            return new CryptoKeys(true, null, writerState);
        }
    }

    public final void addCallback(CacheCallback cacheCallback) {
        synchronized (this.lock) {
            this.pending.add(cacheCallback);
            // While neither flag is set, the callback just waits; otherwise a drain task is posted
            // after the lock is released.
            if (!this.scheduled && !this.deleted) {
                return;
            }
        }
        CacheTask cateCallBack = new CacheTask(this, 1);
        this.handler.post(cateCallBack);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two slots are equal when their requests carry the same secondary string, which is the
        // file name.
        if (obj != null && getClass() == obj.getClass()) {
            return ((String) ((CacheFileSlot) obj).request.secondary).equals((String) this.request.secondary);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ((String) this.request.secondary).hashCode();
    }
}
