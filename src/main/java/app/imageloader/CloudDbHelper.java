package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import crash.report.CrashReporter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The image of one cache slot: its decoded bitmap (held weakly), whether a load runs, and the
 * callbacks waiting for it. It waits on the slot for the file, decodes it on the slot's thread and
 * hands the bitmap to each waiter on [handler].
 */
public final class CloudDbHelper implements CacheCallback {
    /** The callbacks waiting for the running load, held weakly. */
    public static final class Waiters {
        public final List<Reference<ImageCallback>> callbackRefs = new ArrayList<>();
    }

    public final CacheFileSlot slot;
    public final String key;
    public final Handler handler;
    public final Object lock = new Object();
    public final Waiters waiters = new Waiters();
    public boolean loading;
    public Reference<Bitmap> bitmapRef;

    public CloudDbHelper(CacheFileSlot slot, String key, Handler handler) {
        this.slot = slot;
        this.key = key;
        this.handler = handler;
    }

    private List<Reference<ImageCallback>> takeWaiters() {
        synchronized (lock) {
            List<Reference<ImageCallback>> taken = new ArrayList<>(waiters.callbackRefs);
            waiters.callbackRefs.clear();
            loading = false;
            return taken;
        }
    }

    @Override
    public void onFilePath(String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            onFailure(new CrashReporter(21, null, "File path: " + filePath, null));
            return;
        }
        synchronized (lock) {
            bitmapRef = new WeakReference<>(bitmap);
        }
        for (Reference<ImageCallback> ref : takeWaiters()) {
            ImageCallback callback = ref.get();
            if (callback != null) {
                handler.post(new FileTransfer(2, callback, bitmap));
            }
        }
    }

    @Override
    public void onFailure(CrashReporter error) {
        for (Reference<ImageCallback> ref : takeWaiters()) {
            ImageCallback callback = ref.get();
            if (callback != null) {
                handler.post(new FileTransfer(1, callback, error));
            }
        }
    }
}
