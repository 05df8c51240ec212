package result;

/**
 * The outcome of a step of the ad resource cache: [ok], else the [error] (a CrashReporter record);
 * [value] is what the step gave.
 */
public final class CryptoKeys {
    public final boolean ok;
    /** The same as [ok], under the name the download steps read it by. */
    public final boolean success;
    /** The same again, under the name the image loader reads it by. */
    public final boolean success2;
    public final Object error;
    public final Object value;

    public CryptoKeys(boolean ok, Object error, Object value) {
        this.ok = ok;
        this.success = ok;
        this.success2 = ok;
        this.error = error;
        this.value = value;
    }
}
