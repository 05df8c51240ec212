/*
 * Static helpers that each make one platform call: registering back-invoked callbacks at fixed
 * priorities, reading typed Intent extras, and building PackageManager flag objects.
 */
package app.adrenderer.callbacks;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.inmobi.media.X6;

public abstract class BackCompat {
    public static void registerAdsCallback(OnBackInvokedDispatcher dispatcher, com.facebook.ads.IIHIHIIH_2 callback) {
        // Priority 0 is the default OnBackInvokedDispatcher priority, so this registers at normal
        // precedence.
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static void registerCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static Object getTelemetryControlInfo(Intent intent) {
        // The class-typed getParcelableExtra overload exists only from API 33. Callers on older
        // releases must not reach this method.
        return intent.getParcelableExtra("lpTelemetryControlInfo", X6.class);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlagsNone() {
        // Zero flags means no extra resolve options are requested.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static void registerZeroPriorityCallback(OnBackInvokedDispatcher dispatcher, AdStateHolder callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static void registerOverlayCallback(OnBackInvokedDispatcher dispatcher, AdStateHolder callback) {
        // 1000000 equals OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback takes
        // precedence over ones registered at priority 0.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlagsMetaData() {
        // 128 is PackageManager.GET_META_DATA, so the returned PackageInfo carries meta-data.
        return PackageManager.PackageInfoFlags.of(128L);
    }

    /**
     * Looks up the system "android" package and throws NameNotFoundException if the lookup fails.
     */
    public static PackageInfo getAndroidPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo("android", flags);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlagsNone() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
