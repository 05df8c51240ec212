package network;

/**
 * The outcome of an HTTP call: success with its result, or the error.
 */
public final class CryptoKeys {
    public final boolean success;
    public final Object result;
    public final Object error;

    public CryptoKeys(boolean success, Object result, Object error) {
        this.success = success;
        this.result = result;
        this.error = error;
    }
}
