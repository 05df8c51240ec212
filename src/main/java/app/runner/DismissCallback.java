package app.runner;

/** Told when a full-screen ad is dismissed. */
public interface DismissCallback {
    void dismiss();
}
