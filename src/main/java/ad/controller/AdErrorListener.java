package ad.controller;

/** Hears how a native ad's load ends: the container with its ad, or the error. */
public interface AdErrorListener {

    void onLoad(NativeAdContainer nativeAdContainer);

    void onError(AdLoadError error);
}
