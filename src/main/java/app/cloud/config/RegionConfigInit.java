/*
 * On class load, sets up preferences and, only when app_config_region is empty, saves the
 * provider's region if non-empty; the exposed RegionConfig is a fresh instance not filled from
 * that value.
 */
package app.cloud.config;

import app.util.common.CommonUtils;

import app.util.common.RegionProvider;

import android.text.TextUtils;

public abstract class RegionConfigInit {
    public static final RegionConfig regionConfig;

    static {
        final RegionConfig config = new RegionConfig();
        CommonUtils.initPrefsEditor();
        // Store the region once when none has been saved yet
        if (TextUtils.isEmpty(CommonUtils.prefs.getString("app_config_region", ""))) {
            final String region = RegionProvider.getRegion();
            if (!TextUtils.isEmpty(region)) {
                CommonUtils.savePrefString("app_config_region", region);
            }
        }
        regionConfig = config;
    }
}
