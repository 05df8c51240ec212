/*
 * Keeps one AdWaterfall per string key in a map shared across threads. It hands an ad out only
 * while its ready state is neither SHOWED nor ERROR, and removes the entry otherwise.
 */
package ads2;

import androidx.lifecycle.LiveData;
import app.ads.reward.AdShowState;
import ads.mediation2.AdWaterfall;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AdCache {
    /**
     * Raw map shared by all callers; getAd casts its values to AdWaterfall and looks them up by
     * String key.
     */
    public static final ConcurrentHashMap instances = new ConcurrentHashMap();

    // Returns the cached ad for the key; ads that were already shown or failed are evicted.
    public static AdWaterfall getAd(String key) {
        ConcurrentHashMap instances = AdCache.instances;
        AdWaterfall ad = (AdWaterfall) instances.get(key);
        LiveData readyState;
        AdShowState state;
        if (ad != null && (readyState = ad.getReadyState()) != null) {
            state = (AdShowState) readyState.getValue();
        } else {
            state = null;
        }
        // A missing ad or a missing ready state gives a null state, which passes both checks. For
        // an absent key this returns null without touching the map.
        if (state != AdShowState.SHOWED) {
            LiveData currentReadyState;
            AdShowState currentState;
            if (ad != null && (currentReadyState = ad.getReadyState()) != null) {
                currentState = (AdShowState) currentReadyState.getValue();
            } else {
                currentState = null;
            }
            if (currentState != AdShowState.ERROR) {
                return ad;
            }
        }
        instances.remove(key);
        return null;
    }
}
