package audio;

/** An ad's sound setting by default (0 unset, 1 sound on, 2 muted). */
public final class AudioSettings {
    public final int defaultSetting;

    public AudioSettings(int defaultSetting) {
        this.defaultSetting = defaultSetting;
    }
}
