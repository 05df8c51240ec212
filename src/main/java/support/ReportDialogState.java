package support;

/** The report dialog in progress: what it does on submit and when it ends ([kind] as the SDK gives it). */
public final class ReportDialogState {
    public final int kind;
    public Object onSubmit;
    public Object onFinish;

    public ReportDialogState(int kind) {
        this.kind = kind;
    }
}
