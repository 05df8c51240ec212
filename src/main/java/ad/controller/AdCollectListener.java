/*
 * Receives either a collected signal string or an AdLoadError.
 */
package ad.controller;

public interface AdCollectListener {
    void onCollect(String signal);

    void onError(AdLoadError error);
}
