package app.outcome;

/** How opening a file for writing went: its stream when it succeeded, else the error. */
public final class OpenResult {
    public final boolean success;
    public final Object error;
    public final Object value;

    public OpenResult(boolean success, Object error, Object value) {
        this.success = success;
        this.error = error;
        this.value = value;
    }
}
