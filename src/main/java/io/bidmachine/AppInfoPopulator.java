/*
 * Fills an App protobuf builder with the app version, app name, install time, first-launch time
 * and release. The version and name are set only when they are non-empty. The first-launch time
 * comes from the SDK singleton's cached initTimestamp. If that is unset, it falls back to a stored
 * preference. On the very first run it falls back to the current time, which is then saved.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import io.bidmachine.core.Utils;
import io.bidmachine.protobuf.sdk.App;
import io.bidmachine.utils.ProtoUtils;
import io.bidmachine.utils.SharedPreferenceUtils;

public final class AppInfoPopulator {

    public final ReleaseInfo releaseInfo;

    public AppInfoPopulator(ReleaseInfo releaseInfo) {
        this.releaseInfo = releaseInfo;
    }

    public final void populateAppInfo(Context context, App.Builder builder) {
        String appVersion = Utils.getAppVersion(context);
        if (!TextUtils.isEmpty(appVersion)) {
            builder.setAppVer(appVersion);
        }
        String appName = Utils.getAppName(context);
        if (!TextUtils.isEmpty(appName)) {
            builder.setAppName(appName);
        }
        // The install time is the current value of IdGenerator.idCounter, converted from
        // milliseconds to a protobuf timestamp.
        builder.setInstallTime(ProtoUtils.msToProtobufTimestamp(IdGenerator.idCounter.get()));
        BidMachineSdk bidMachineSdk = BidMachineSdk.getInstance();
        long appFirstStartTimestamp = bidMachineSdk.initTimestamp;
        // Zero means not yet resolved in this process. The resolved value is cached on the
        // singleton, so the preferences are read at most once per process.
        if (appFirstStartTimestamp == 0L) {
            SharedPreferences sharedPreferences = com.bumptech.glide.FocusAndPrefsHelpers.bidMachinePreferences(context);
            appFirstStartTimestamp = SharedPreferenceUtils.optLong(
                    sharedPreferences,
                    "first_app_launch_ms",
                    0L
            );
            // A missing key reads as 0. The current time then becomes the first launch and is
            // persisted, so later runs read the same value back.
            if (appFirstStartTimestamp == 0L) {
                appFirstStartTimestamp = System.currentTimeMillis();
                SharedPreferenceUtils.putLong(
                        sharedPreferences,
                        "first_app_launch_ms",
                        appFirstStartTimestamp
                );
            }
            bidMachineSdk.initTimestamp = appFirstStartTimestamp;
        }
        builder.setFirstLaunchTime(ProtoUtils.msToProtobufTimestamp(appFirstStartTimestamp));
        String packageName = releaseInfo.getRelease(context);
        builder.setRelease(packageName);
    }

}
