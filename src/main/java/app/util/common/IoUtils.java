/*
 * Small I/O helpers. readAll drains a stream into memory, and the quiet close and disconnect
 * methods ignore a null argument and swallow any throwable.
 */
package app.util.common;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class IoUtils {
    public static final int END_OF_STREAM = -1;

    /**
     * Reads in 4096-byte chunks until read returns -1, then returns the collected bytes. It does
     * not close the stream, and an empty stream yields a zero-length array.
     */
    public static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true) {
            int read = inputStream.read(buffer);
            if (-1 == read) {
                return byteArrayOutputStream.toByteArray();
            }
            // Copies only the count actually read, because the final chunk is usually shorter than
            // the buffer.
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable unused) {
            }
        }
    }

    public static void disconnectQuietly(HttpURLConnection httpURLConnection) {
        if (httpURLConnection != null) {
            try {
                httpURLConnection.disconnect();
            } catch (Throwable unused) {
            }
        }
    }
}
