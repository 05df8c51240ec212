package playerstate;

/**
 * Whether an ad plays with sound: the user's, the app's and the ad's default setting (0 unset, 1
 * sound on, 2 muted; the first one set wins) and the sound source.
 */
public final class PlayerState {
    public final int userSetting;
    public final int appSetting;
    public final int defaultSetting;
    public final Object source;

    public PlayerState(int userSetting, int appSetting, int defaultSetting, Object source) {
        this.userSetting = userSetting;
        this.appSetting = appSetting;
        this.defaultSetting = defaultSetting;
        this.source = source;
    }

    public boolean isMuted() {
        int setting = userSetting != 0 ? userSetting : appSetting != 0 ? appSetting : defaultSetting;
        return setting == 2;
    }
}
