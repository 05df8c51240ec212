package app.runner;

/** Told how an ad's playback goes: it started, paused, resumed, and made its impression. */
public interface RegionConfig {
    void start();

    void pause();

    void resume();

    void impression();
}
