package model;

/** An action kept for later on its [subject] ([kind] as the SDK gives it). */
public final class DeferredAction {
    public final Object subject;
    public final int kind;

    public DeferredAction(Object subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }
}
