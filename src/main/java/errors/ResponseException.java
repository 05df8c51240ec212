package errors;

import app.runner.AdCheckError;

/**
 * An ad check response that could not be used, with its error code.
 */
public final class ResponseException extends Exception {
    public final AdCheckError code;

    public ResponseException(AdCheckError code) {
        super(code.name());
        this.code = code;
    }
}
