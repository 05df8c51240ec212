package listener;

/** Hears what an ad's player view does: an error, a click, and its buttons (b to e). */
public interface ViewEventListener {
    void onError(errors.AdError error);

    void onClick();

    /** The view asked to be muted or unmuted. */
    void b();

    /** The view asked for the report form. */
    void c();

    /** The view asked to replay. */
    void d();

    /** The view asked to play in full screen. */
    void e();
}
