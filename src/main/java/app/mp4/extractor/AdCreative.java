package app.mp4.extractor;

/** A problem of the ad SDK itself: its [code] and [message]. */
public final class AdCreative {
    public final int code;
    public final String message;

    public AdCreative(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
