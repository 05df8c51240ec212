package countdown;

/** Called on each tick of an ad's countdown. */
public interface CountdownCallback {
    void onTick();
}
