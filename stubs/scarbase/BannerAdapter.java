// Stand-in for the Unity Ads SCAR adapter (its Google Mobile Ads side): the base of its ad adapters
// (app.ads.gmascar.GmaAdAdapter). Called members only.
package scarbase;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.ScarErrorHandler;

import scarapi.RegionConfig;

/**
 * One ad of one placement: a listener registers, the adapter loads with a plain request, the
 * wrapper's load callback keeps the loaded ad in loadedAd, and the subclass shows it.
 */
public abstract class BannerAdapter {
    public final Context context;
    public final RegionConfig config;
    public final Object requestInfo;
    public final ScarErrorHandler errorHandler;
    public final int kind;
    /** Holds this ad's load and show callbacks; set by whoever creates the adapter. */
    public AdapterBase wrapper;
    public Object loadedAd;

    public BannerAdapter(Context context, RegionConfig config, Object requestInfo, ScarErrorHandler errorHandler, int kind) {
        this.context = context;
        this.config = config;
        this.requestInfo = requestInfo;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    public abstract void loadAd(AdRequest adRequest);

    /** Registers the listener of this load and starts it. */
    public void register(Object listener) {
        wrapper.adapter = this;
        wrapper.loadListener = listener;
        loadAd(new AdRequest.Builder().build());
    }
}
