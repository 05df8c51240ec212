/*
 * Wraps an IOException in an unchecked exception.
 */
package network;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {

    public final IOException firstError;
    /**
     * Starts equal to firstError but is not final, so it can be reassigned later while firstError
     * stays fixed.
     */
    public IOException lastError;

    public IoRuntimeException(IOException iOException) {
        super(iOException);
        this.firstError = iOException;
        this.lastError = iOException;
    }
}
