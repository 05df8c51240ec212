/*
 * Unchecked exception that carries only a detail message and no cause.
 */
package coil.request;

public final class RequestException extends java.lang.RuntimeException {
    public RequestException(String detailMessage) {
        super(detailMessage);
    }
}
