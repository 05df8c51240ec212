package callback;

/** The error sink of the native ads: the SDK's one. */
public class ErrorCallback extends errors.ErrorCallback {
}
