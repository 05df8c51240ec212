package ads2;

import androidx.lifecycle.IIIHHIIIIH_2;
import app.ads.reward.AdShowState;
import ads.mediation2.AdWaterfall;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AdCache {
    public static final ConcurrentHashMap instances = new ConcurrentHashMap();

    // Returns the cached ad for the key; ads that were already shown or failed are evicted.
    public static AdWaterfall getAd(String key) {
        ConcurrentHashMap instances = AdCache.instances;
        AdWaterfall ad = (AdWaterfall) instances.get(key);
        IIIHHIIIIH_2 readyState;
        AdShowState state;
        if (ad != null && (readyState = ad.readyState) != null) {
            state = (AdShowState) readyState.IIIHIIHHHI();
        } else {
            state = null;
        }
        if (state != AdShowState.SHOWED) {
            IIIHHIIIIH_2 currentReadyState;
            AdShowState currentState;
            if (ad != null && (currentReadyState = ad.readyState) != null) {
                currentState = (AdShowState) currentReadyState.IIIHIIHHHI();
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
