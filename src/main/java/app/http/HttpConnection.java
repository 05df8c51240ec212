/*
 * Wraps an HttpURLConnection so that connecting, reading the status code and reading body bytes
 * never throw. Each call instead returns a CryptoKeys built from a success flag, a CrashReporter
 * (code 21 plus an AdCheckError tag) and a value. The caller assigns connection, then uses
 * connect, getResponseCode and read. read opens the body stream on its first call and keeps it in
 * inputStream for later calls. close releases the body and error streams and clears both fields.
 */
package app.http;

import crash.report.CrashReporter;
import result.CryptoKeys;
import app.runner.AdCheckError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.zip.GZIPInputStream;

public final class HttpConnection {
    public HttpURLConnection connection;
    public InputStream inputStream;

    /**
     * Decompresses the body when Content-Encoding contains "gzip" anywhere in its value; otherwise
     * the raw stream is returned.
     */
    public static InputStream openInputStream(HttpURLConnection connection) throws IOException {
        String encoding = connection.getContentEncoding();
        if (encoding != null && encoding.contains("gzip")) {
            return new GZIPInputStream(connection.getInputStream());
        }
        return connection.getInputStream();
    }

    public final CryptoKeys getResponseCode() {
        try {
            // HttpURLConnection connects first if it has not already, so a failing request also
            // lands in the catch as a GET_RESPONSE_CODE error.
            Integer responseCode = this.connection.getResponseCode();
            return new CryptoKeys(true, null, responseCode);
        } catch (Throwable e) {
            CrashReporter error = new CrashReporter(21, AdCheckError.HTTP_URL_CONNECTION_GET_RESPONSE_CODE, null, e);
            return new CryptoKeys(false, error, null);
        }
    }

    public final CryptoKeys connect() {
        try {
            this.connection.connect();
        } catch (SocketTimeoutException e) {
            return new CryptoKeys(false, new CrashReporter(21, AdCheckError.HTTP_URL_CONNECTION_CONNECT_TIMEOUT, null, e), null);
        } catch (IOException e2) {
            return new CryptoKeys(false, new CrashReporter(21, AdCheckError.HTTP_URL_CONNECTION_CONNECT_FAIL, null, e2), null);
        } catch (Throwable e3) {
            return new CryptoKeys(false, new CrashReporter(21, AdCheckError.HTTP_URL_CONNECTION_CONNECT_FAIL_OTHER_EXCEPTION, null, e3), null);
        }
        // Success carries no value, only the true flag.
        return new CryptoKeys(true, null, null);
    }

    public final void close() {
        if (this.inputStream != null) {
            try {
                this.inputStream.close();
            } catch (Throwable unused) {
            }
            this.inputStream = null;
        }
        try {
            // The error stream is closed as well, since error responses deliver their body there
            // instead of through the input stream; failures are ignored because close is best
            // effort.
            InputStream errorStream = this.connection.getErrorStream();
            if (errorStream != null) {
                errorStream.close();
            }
        } catch (Throwable unused2) {
        }
        // From here on connection is null, so the object needs a new connection assigned before
        // any further call.
        this.connection = null;
    }

    public final CryptoKeys read(byte[] bArr) {
        if (this.inputStream == null) {
            try {
                this.inputStream = openInputStream(this.connection);
            } catch (SocketTimeoutException e) {
                return new CryptoKeys(false, new CrashReporter(21, AdCheckError.HTTP_URL_CONNECTION_GET_INPUT_STREAM_TIMEOUT, null, e), null);
            } catch (IOException e2) {
                return new CryptoKeys(false, new CrashReporter(21, AdCheckError.HTTP_URL_CONNECTION_GET_INPUT_STREAM_IO_EXCEPTION, null, e2), null);
            } catch (Throwable e3) {
                return new CryptoKeys(false, new CrashReporter(21, AdCheckError.HTTP_URL_CONNECTION_GET_INPUT_STREAM_OTHER_EXCEPTION, null, e3), null);
            }
        }
        try {
            // The value is the byte count from InputStream.read: -1 at end of stream, and possibly
            // fewer than bArr.length.
            Integer bytesRead = this.inputStream.read(bArr);
            return new CryptoKeys(true, null, bytesRead);
        } catch (IOException e4) {
            return new CryptoKeys(false, new CrashReporter(21, AdCheckError.HTTP_URL_CONNECTION_READ_INPUT_STREAM_IO_EXCEPTION, null, e4), null);
        } catch (Throwable e5) {
            return new CryptoKeys(false, new CrashReporter(21, AdCheckError.HTTP_URL_CONNECTION_READ_INPUT_STREAM_OTHER_EXCEPTION, null, e5), null);
        }
    }
}
