package support;

/** The information icon of an ad: what a tap on it does ([action], a report.InfoIconAction). */
public final class InfoIconConfig {
    public final Object action;

    public InfoIconConfig(Object action) {
        this.action = action;
    }
}
