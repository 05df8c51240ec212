package app.request;

/** The error sink of the interstitials' requests: the SDK's one. */
public class AdRequestFactory extends callback.ErrorCallback {
}
