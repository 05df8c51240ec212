package listener;

/** Told that an ad closed. */
public interface CloseListener {
    void a();
}
