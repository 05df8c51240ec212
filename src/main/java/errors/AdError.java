package errors;

/** An ad's failure: its numeric code, the detailed error code, a detail and the cause. */
public class AdError {
    public final int code;
    public final Object errorCode;
    public final String detail;
    public final Throwable cause;

    public AdError(int code, Object errorCode, String detail, Throwable cause) {
        this.code = code;
        this.errorCode = errorCode;
        this.detail = detail;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + errorCode + (detail == null ? "" : ", " + detail) + ")";
    }
}
