package app.ads.dispatch;

/** The state of an ad slot's dispatch: when it last made an impression, and its configuration. */
public final class DispatchState {
    /** The slot's settings: the key its events are reported under. */
    public static final class Settings {
        public final String key;

        public Settings(String key) {
            this.key = key;
        }
    }

    public static final class Config {
        public final Settings settings;

        public Config(Settings settings) {
            this.settings = settings;
        }
    }

    public final Config config;
    public long lastTimeMillis;

    public DispatchState(Config config) {
        this.config = config;
    }
}
