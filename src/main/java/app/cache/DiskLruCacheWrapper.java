/*
 * Stores and looks up files in a size-bounded disk cache, under string keys made from Glide keys
 * by the key generator. put2 serialises writers of the same key with a per-key lock drawn from a
 * pool, leaves keys that are already cached alone, opens an editor, lets the crash reporter's
 * DBUtil write its data into the editor's file, then commits or aborts. get2 reads without taking
 * the per-key lock. Both share one DiskCache, opened lazily by getDiskCache.
 */
package app.cache;

import clouddb.CloudDbHelper;

import analytics.AnalyticsParam;
import com.bumptech.glide.load.Key;
import analytics.DBUtil;
import filecache.FileCache;
import locks.KeyLock;
import netutil.LockPool;

import app.database2.RewardVideoAdapter;
import app.task2.AdLayoutHolder;
import crash.report.CrashReporter;
import app.request.DiskCache;
import app.request.RequestHolder;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public final class DiskLruCacheWrapper implements FileCache {
    public final Object directory;
    public final Object keyLocker;
    public final Object keyGenerator;
    /**
     * Byte limit passed to DiskCache.open; the File constructor sets 262144000, which is 250 ×
     * 1024 × 1024.
     */
    public final long maxSize;
    public Object diskCache;

    public DiskLruCacheWrapper(File directory) {
        this.keyLocker = new AdLayoutHolder(14);
        this.directory = directory;
        this.maxSize = 262144000L;
        this.keyGenerator = new RewardVideoAdapter(14);
    }

    public DiskLruCacheWrapper() {
        this.keyGenerator = new Object();
        this.directory = new Handler(Looper.getMainLooper());
        this.maxSize = 200L;
        this.keyLocker = new CloudDbHelper(1);
        this.diskCache = null;
    }

    @Override
    public final void put2(Key key, CrashReporter crashReporter) {
        String safeKey = ((RewardVideoAdapter) this.keyGenerator).getSafeKey(key);

        // Acquire the per-key write lock, reusing a pooled lock when available
        AdLayoutHolder adLayoutHolder = (AdLayoutHolder) this.keyLocker;
        KeyLock safeLock;
        synchronized (adLayoutHolder) {
            // Writers of the same key reuse the lock already mapped to it, so they share one lock.
            safeLock = (KeyLock) ((HashMap) adLayoutHolder.primary).get(safeKey);
            if (safeLock == null) {
                // When no lock is mapped, one is taken from the pool while holding the pool
                // queue's monitor. A new KeyLock is made only when the pool is empty.
                LockPool lockPool = (LockPool) adLayoutHolder.secondary;
                synchronized (lockPool.items) {
                    safeLock = lockPool.items.poll();
                }
                if (safeLock == null) {
                    safeLock = new KeyLock();
                }
                ((HashMap) adLayoutHolder.primary).put(safeKey, safeLock);
            }
            // The count is raised inside the holder's monitor, together with the map lookup and
            // before this thread blocks on the lock.
            safeLock.interestedThreads++;
        }
        // The lock is taken outside the holder's monitor, so a wait on one key does not block
        // lookups for other keys.
        safeLock.lock.lock();

        try {
            if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
                Objects.toString(key);
            }

            try {
                DiskCache cache = this.getDiskCache();
                // A key that is already present is kept, so the first completed write wins.
                if (cache.get(safeKey) != null) {
                    return;
                }
                RequestHolder editor = cache.edit(safeKey);
                // A null editor is raised as a concurrent put. It propagates because only
                // IOException is caught below.
                if (editor == null) {
                    throw new IllegalStateException("Had two simultaneous puts for: ".concat(safeKey));
                }
                try {
                    File file = editor.getFile();
                    Object data = crashReporter.secondary;
                    AnalyticsParam options = (AnalyticsParam) crashReporter.tertiary;
                    if (((DBUtil) crashReporter.primary).writeTo(data, file, options)) {
                        // The flag is set after the commit, so the abort paths below skip an edit
                        // that was already committed.
                        DiskCache.completeEdit((DiskCache) editor.getThird(), editor, true);
                        editor.flag = true;
                    }
                } catch (Throwable e) {
                    // Aborting on failure is best effort; an error from abort is dropped so the
                    // original throwable is rethrown.
                    if (!editor.flag) {
                        try {
                            editor.abort();
                        } catch (Exception ignored) {
                        }
                    }

                    throw e;
                }

                // writeTo returned false, so nothing was committed and the open edit is aborted.
                if (!editor.flag) {
                    editor.abort();
                }
            } catch (IOException ignored) {
            }
        } finally {
            ((AdLayoutHolder) this.keyLocker).release(safeKey);
        }
    }

    /**
     * Synchronized so that callers racing on first use open the cache only once.
     */
    public final synchronized DiskCache getDiskCache() throws IOException {
        if ((DiskCache) this.diskCache == null) {
            this.diskCache = DiskCache.open((File) this.directory, this.maxSize);
        }

        return (DiskCache) this.diskCache;
    }

    @Override
    public final File get2(Key key) {
        String safeKey = ((RewardVideoAdapter) this.keyGenerator).getSafeKey(key);

        if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
            Objects.toString(key);
        }

        File file = null;
        try {
            // A miss and an IOException both return null, so callers cannot tell them apart.
            File value = this.getDiskCache().get(safeKey);
            if (value != null) {
                file = value;
            }
        } catch (IOException ignored) {
        }

        return file;
    }
}
