// Stand-in for the Xiaomi ad SDK's AndroidUtils (com.xiaomi.xout.util): only isRegionRU, which
// com.xiaomi.xout.PrivacyDialog calls. It reads the device region as app.dialog.PrivacyDialog does.
package com.xiaomi.xout.util;

import ads.reporting.AdEventReporter;
import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public final class AndroidUtils {
    private AndroidUtils() {
    }

    /** Whether the device region (the region system properties in order, else the locale) is Russia. */
    public static boolean isRegionRU(Context context) {
        if (context == null) return false;
        String country = null;
        for (String key : new String[]{"ro.miui.region", "ro.product.locale.region", "persist.sys.country"}) {
            if (TextUtils.isEmpty(country)) country = AdEventReporter.getSystemProperty(key);
        }
        if (TextUtils.isEmpty(country)) country = Locale.getDefault().getCountry();
        return "RU".equalsIgnoreCase(country);
    }
}
