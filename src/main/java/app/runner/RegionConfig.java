package app.runner;

/** Told how an ad's playback goes: it started, paused, resumed, made its impression and was clicked. */
public interface RegionConfig {
    void start();

    void pause();

    void resume();

    void impression();

    void onClick();
}
