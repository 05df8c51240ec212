package model;

import ad.controller.CreativeType;

/** An ad's creative: its type and id, countdown, information icon, report and click-through settings, load timeout. */
public final class Creative {
    public CreativeType creativeType;
    public String creativeId;
    public int countdownSetting;
    public support.InfoIconConfig infoIconConfig;
    public String reportUrl;
    public Object redirectConfig;
    /** How long the main asset may take to load, or null for no limit. */
    public Long loadTimeoutMs;
}
