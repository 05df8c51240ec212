/*
 * Reads and writes per-device hardware info strings in the SDK's shared preferences. Both methods
 * pass the caller's key and the device's manufacturer plus model through
 * HashUtils.StringHashBuilder, then prefix the result with hw_info_. A value saved under one
 * device identity is therefore looked up under a different key on another.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import io.bidmachine.utils.SharedPreferenceUtils;

public final class DeviceHwInfoStore {

    /**
     * Manufacturer and model are concatenated with no separator.
     */
    public static final String deviceKey = Build.MANUFACTURER + Build.MODEL;

    public static String getHwInfo(Context context, String key) {
        key = HashUtils.StringHashBuilder.start(key)
                .append(deviceKey)
                .toString();
        SharedPreferences sharedPreferences = com.bumptech.glide.FocusAndPrefsHelpers.bidMachinePreferences(context);
        // Returns null when nothing has been stored for this key on this device.
        return SharedPreferenceUtils.optString(sharedPreferences, "hw_info_" + key, null);
    }

    public static void putHwInfo(Context context, String key, String value) {
        key = HashUtils.StringHashBuilder.start(key)
                .append(deviceKey)
                .toString();
        SharedPreferences sharedPreferences = com.bumptech.glide.FocusAndPrefsHelpers.bidMachinePreferences(context);
        SharedPreferenceUtils.putString(sharedPreferences, "hw_info_" + key, value);
    }

}
