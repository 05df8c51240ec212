package signalcollect;

/**
 * Told of the collected signals, as a JSON string, or of why collecting them failed.
 */
public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
