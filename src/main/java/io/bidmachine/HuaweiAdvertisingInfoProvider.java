/*
 * Fetches the advertising ID and the limit-ad-tracking flag through the HMS AdvertisingIdClient
 * and wraps them in AdvertisingData. It returns null when the client supplies no info.
 */
package io.bidmachine;

import android.content.Context;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

public final class HuaweiAdvertisingInfoProvider extends AdvertisingInfoProvider {
    @Override
    public final AdvertisingDataManager$AdvertisingData fetchAdvertisingData(Context context) {
        AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return advertisingIdInfo != null
                ? new AdvertisingDataManager$AdvertisingData(advertisingIdInfo.getId(), advertisingIdInfo.isLimitAdTrackingEnabled())
                : null;
    }
}
