/*
 * Loads a Google Mobile Ads banner into a layout supplied beforehand. loadAd attaches the AdView
 * to the container and sizes it from the width and height fields. It then sets the unit id from
 * the region config and the wrapper's banner listener, and requests the ad.
 */
package app.ads.gmascar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import scarapi.RegionConfig;

public final class BannerAdAdapter extends scarbase.BannerAdapter {
    public AdView adView;
    public int height;
    public RelativeLayout container;
    public int width;

    @Override // scarbase.BannerAdapter
    public final void loadAd(AdRequest adRequest) {
        BaseAdView adView;
        ViewGroup viewGroup = this.container;
        // Both container and adView must be assigned before loadAd; if either is null the call
        // returns without loading or reporting anything.
        if (viewGroup == null || (adView = this.adView) == null) {
            return;
        }
        viewGroup.addView(adView);
        adView.setAdSize(new AdSize(this.width, this.height));
        adView.setAdUnitId(this.config.adUnitId);
        // The inherited wrapper is cast to BannerAdWrapper, so this adapter must be paired with
        // one.
        adView.setAdListener(((BannerAdWrapper) this.wrapper).bannerListener);
        adView.loadAd(adRequest);
    }

    public BannerAdAdapter(Context context, RegionConfig regionConfig, Object obj, com.unity3d.scar.adapter.common.ScarErrorHandler errorHandler, int i) {
        super(context, regionConfig, obj, errorHandler, i);
    }
}
