package config;

import android.content.Context;

import com.example.syvanix.function.MyApplication;

/**
 * Settings kept on this device that take priority over the remote config; null when none is
 * stored under the key.
 */
public final class LocalConfig {
    public static String getString(String key) {
        return MyApplication.instacn.getSharedPreferences("local_config", Context.MODE_PRIVATE).getString(key, null);
    }
}
