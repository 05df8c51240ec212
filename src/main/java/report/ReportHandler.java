package report;

import android.content.Context;

/** What an ad's report needs: its format, information icon, report url, client facts and listener hub. */
public final class ReportHandler {
    public final Object context;
    public final Object format;
    public final Object iconConfig;
    public final Object reportUrl;
    public final Object clientInfo;
    public final Object hub;

    public ReportHandler(Context context, Object format, Object iconConfig, Object reportUrl, Object clientInfo, listener.ListenerHub hub) {
        this.context = context;
        this.format = format;
        this.iconConfig = iconConfig;
        this.reportUrl = reportUrl;
        this.clientInfo = clientInfo;
        this.hub = hub;
    }
}
