/*
 * Builds one shared ConfigStore at class load, with concurrent cache and pending maps and a helper
 * for the pub_sub_cloud database, version 1, opened with the application context.
 */
package app.cloud.config;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import store.ConfigStore;

import app.util.common.AppLogger;

public abstract class CloudServices {
    public static final ConfigStore cloudConfig;

    static {
        ConfigStore configStore = new ConfigStore(8, false);
        configStore.cache = new ConcurrentHashMap();
        configStore.pending = new ConcurrentHashMap();
        Context context = AppLogger.getAppContext();
        CloudDbHelper cloudDbHelper = new CloudDbHelper(context, "pub_sub_cloud", null, 1);
        configStore.dbHelper = cloudDbHelper;
        cloudConfig = configStore;
    }
}
