package listener;

/** Told that an ad failed. */
public interface ErrorListener {
    void b();
}
