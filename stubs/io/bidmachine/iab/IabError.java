// Stand-in for the BidMachine SDK (io.bidmachine) type of the same name, which no registry here serves;
// the app's merged classes name it. Called members only.
package io.bidmachine.iab;

/** An error of an IAB (VAST or MRAID) ad: its code and message. */
public class IabError {
    public static final int EXPIRED = 1;

    private final int code;
    private final String message;

    public IabError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static IabError expired(String message) {
        return new IabError(EXPIRED, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "IabError{code=" + code + ", message='" + message + "'}";
    }
}
