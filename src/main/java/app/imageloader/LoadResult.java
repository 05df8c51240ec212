package app.imageloader;

import app.image.ImageSource;

/** Hands a loaded value to its source when run (kind 17). */
public final class LoadResult implements Runnable {
    public final int kind;
    public final ImageSource source;
    public final Object value;

    public LoadResult(int kind, ImageSource source, Object value) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override
    public void run() {
        source.accept(value);
    }
}
