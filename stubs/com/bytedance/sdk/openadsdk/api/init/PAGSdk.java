// Stand-in for the Pangle SDK type of the same name (com.bytedance.sdk.openadsdk): no network; a
// loaded ad is a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import adstandin.CurrentActivity;
import adstandin.PlaceholderAd;

/** Init succeeds on the main thread when an app id is given, and fails as the SDK's bad config otherwise. */
public final class PAGSdk {
    private static volatile boolean initSuccess;

    private PAGSdk() {}

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        CurrentActivity.follow(context);
        PlaceholderAd.post(() -> {
            if (config == null || config.appId == null || config.appId.isEmpty()) {
                if (callback != null) callback.fail(4000, "app id is empty");
                return;
            }
            initSuccess = true;
            if (callback != null) callback.success();
        });
    }

    public static boolean isInitSuccess() { return initSuccess; }

    public interface PAGInitCallback {
        void success();
        void fail(int code, String msg);
    }
}
