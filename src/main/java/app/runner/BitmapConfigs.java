package app.runner;

/** Told when an ad is closed. */
public interface BitmapConfigs {
    void close();
}
