// Stand-in for the BidMachine SDK type of the same name (io.bidmachine), which no registry here serves: no
// network; the app's own ad code reports to it. Called members only.
package io.bidmachine.utils;

/** An error of an ad request: its kind (a constant such as NoFill), the network's code and message. */
public final class BMError {
    public static final BMError NoFill = new BMError(null, 2, "No fill");
    public static final BMError InternalUnknownError = new BMError(null, 0, "Unknown internal error");

    private final BMError kind;
    private final int code;
    private final String message;

    public BMError(BMError kind, int code, String message) {
        this.kind = kind;
        this.code = code;
        this.message = message;
    }

    public BMError getKind() { return kind; }
    public int getCode() { return code; }
    public String getMessage() { return message; }
}
