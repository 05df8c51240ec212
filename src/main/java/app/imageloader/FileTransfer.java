package app.imageloader;

import android.graphics.Bitmap;

import crash.report.CrashReporter;
import result.CryptoKeys;

/**
 * Delivers an image load's outcome to its callback, by [kind]: 0 the failed outcome (a
 * CryptoKeys), 1 an error, 2 the bitmap.
 */
public final class FileTransfer implements Runnable {
    public final int kind;
    public final ImageCallback callback;
    public final Object value;

    public FileTransfer(int kind, ImageCallback callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                callback.onError((CrashReporter) ((CryptoKeys) value).error);
                return;
            case 1:
                callback.onError((CrashReporter) value);
                return;
            default:
                callback.onBitmap((Bitmap) value);
        }
    }
}
