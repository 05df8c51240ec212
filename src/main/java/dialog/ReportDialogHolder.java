package dialog;

/** The report dialog that is open, if any. */
public final class ReportDialogHolder {
    private ReportDialogHolder() {}

    public static support.ReportDialogState current;
}
