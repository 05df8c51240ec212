package report;

import java.util.ArrayList;

/** Sends the report that the user chose in the dialog: one of [choices], with the ad's beacon url. */
public final class ReportSubmitTask {
    public final int kind;
    public final ReportHandler handler;
    public final ArrayList choices;
    public final String beaconUrl;
    public Object chosen;

    public ReportSubmitTask(int kind, ReportHandler handler, ArrayList choices, String beaconUrl) {
        this.kind = kind;
        this.handler = handler;
        this.choices = choices;
        this.beaconUrl = beaconUrl;
    }
}
