// Stand-in for the Google Mobile Ads SDK (AdMob) type of the same name: no network; ads are
// plain placeholders (stubs/adstandin/PlaceholderAd). Called members only.
package com.google.android.gms.ads.preload;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import adstandin.PlaceholderAd;

/**
 * The preloaders' common body: per ad unit, a buffer kept filled with placeholder ads up to the
 * configured size; polling takes one out and starts filling again.
 */
public final class PreloadBuffer<T> {
    private final Map<String, PreloadConfiguration> configs = new HashMap<>();
    private final Map<String, PreloadCallbackV2> callbacks = new HashMap<>();
    private final Map<String, ArrayDeque<T>> ads = new HashMap<>();
    private final Function<String, T> factory;

    public PreloadBuffer(Function<String, T> factory) { this.factory = factory; }

    public synchronized boolean start(String id, PreloadConfiguration config, PreloadCallbackV2 callback) {
        configs.put(id, config);
        callbacks.put(id, callback);
        ads.computeIfAbsent(id, k -> new ArrayDeque<>());
        fill(id);
        return true;
    }

    private void fill(String id) {
        PreloadConfiguration config = configs.get(id);
        if (config == null) return;
        PlaceholderAd.post(() -> {
            synchronized (this) {
                ArrayDeque<T> queue = ads.get(id);
                while (queue.size() < config.getBufferSize()) queue.add(factory.apply(id));
            }
            PreloadCallbackV2 callback = callbacks.get(id);
            if (callback != null) callback.onAdPreloaded(id, null);
        });
    }

    public synchronized boolean isAdAvailable(String id) { return getNumAdsAvailable(id) > 0; }

    public synchronized int getNumAdsAvailable(String id) {
        ArrayDeque<T> queue = ads.get(id);
        return queue == null ? 0 : queue.size();
    }

    public synchronized PreloadConfiguration getConfiguration(String id) { return configs.get(id); }

    public synchronized T pollAd(String id) {
        ArrayDeque<T> queue = ads.get(id);
        T ad = queue == null ? null : queue.poll();
        if (ad != null && queue.isEmpty()) {
            PreloadCallbackV2 callback = callbacks.get(id);
            if (callback != null) callback.onAdsExhausted(id);
        }
        if (ad != null) fill(id);
        return ad;
    }
}
