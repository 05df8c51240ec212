// Stand-in for the TradPlus SDK type of the same name (com.tradplus.ads.open): no network.
// Called members only.
package com.tradplus.ads.open;

import android.content.Context;

import adstandin.CurrentActivity;
import adstandin.PlaceholderAd;

/** Init reports success on the main thread once an app id is given. */
public final class TradPlusSdk {
    private static TradPlusInitListener initListener;

    private TradPlusSdk() {}

    public static void setTradPlusInitListener(TradPlusInitListener listener) { initListener = listener; }

    public static void initSdk(Context context, String appId) {
        CurrentActivity.follow(context);
        if (appId == null || appId.isEmpty()) return;
        PlaceholderAd.post(() -> { if (initListener != null) initListener.onInitSuccess(); });
    }

    public interface TradPlusInitListener {
        void onInitSuccess();
    }
}
