/*
 * Receives either a loaded ad instance or a load error.
 */
package ad.controller;

public interface LoadListener {
    void onLoad(AdInstance adInstance);
    void onError(AdLoadError adLoadError);
}
