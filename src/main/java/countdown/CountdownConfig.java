/*
 * Holds five fixed values of an ad's countdown. The constructor is private, so create is the only
 * way to build one. Countdown keeps it as its config. Nothing here checks the values, so a
 * negative start or setting is kept as given.
 */
package countdown;

/** The countdown of an ad: its start, its [setting] and its flags. */
public final class CountdownConfig {
    public final int start;
    public final int setting;
    public final boolean skippable;
    public final boolean muted;
    public final boolean hidden;

    private CountdownConfig(int start, int setting, boolean skippable, boolean muted, boolean hidden) {
        this.start = start;
        this.setting = setting;
        this.skippable = skippable;
        this.muted = muted;
        this.hidden = hidden;
    }

    public static CountdownConfig create(int start, int setting, boolean skippable, boolean muted, boolean hidden) {
        return new CountdownConfig(start, setting, skippable, muted, hidden);
    }
}
