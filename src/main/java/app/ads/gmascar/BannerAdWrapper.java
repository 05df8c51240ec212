/*
 * Holds the SCAR banner handler and its BannerAdAdapter, and creates a DBUtil listener bound to
 * this wrapper, which BannerAdAdapter.loadAd installs on the AdView.
 */
package app.ads.gmascar;

import com.unity3d.scar.adapter.common.HHHHI_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class BannerAdWrapper extends scarbase.AdapterBase {
    public final scarbase.DBUtil bannerListener = new scarbase.DBUtil(this, 1);
    public final HHHHI_2 scarHandler;
    public final BannerAdAdapter bannerAdapter;

    public BannerAdWrapper(ScarBannerAdHandler scarBannerAdHandler, BannerAdAdapter bannerAdAdapter) {
        this.scarHandler = scarBannerAdHandler;
        this.bannerAdapter = bannerAdAdapter;
    }
}
