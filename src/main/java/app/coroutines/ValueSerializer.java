/*
 * Reads and writes values over byte streams as suspending calls, and supplies a default value.
 * Read failures are declared as ReadException.
 */
package app.coroutines;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ValueSerializer {
    Object getDefaultValue();

    Object readFrom(InputStream input, kotlin.coroutines.Continuation completion) throws app.coroutines.ReadException;

    Object writeTo(Object t, OutputStream output, kotlin.coroutines.Continuation completion) throws IOException;
}
