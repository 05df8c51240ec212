/*
 * Checked IOException subtype with a message and a cause, declared by ValueSerializer.readFrom.
 */
package app.coroutines;

import java.io.IOException;

public final class ReadException extends IOException {
    public ReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
