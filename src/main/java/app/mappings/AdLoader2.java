package app.mappings;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.syvanix.bean.AdPlatform;
import com.example.syvanix.bean.AdType;
import com.example.syvanix.bean.AdUnit;
import com.example.syvanix.bean.Firbb;
import com.example.syvanix.bean.Ticke;
import com.example.syvanix.core.AdBegin;
import com.example.syvanix.core.ShortLoadListener;
import com.example.syvanix.core.inter.AdActionListener;
import com.example.syvanix.function.MyApplication;
import com.example.syvanix.utils.adUtils.event.AdEventInfo;
import com.example.syvanix.utils.adUtils.event.MyAdEventManager;
import com.example.syvanix.utils.adUtils.myAdSdk.MyMainAd;

import java.util.Collections;
import java.util.Locale;

/**
 * The app's full-screen ads by placement format: each format is one bidding slot of AdBegin
 * (TopOn unit from MyApplication), loaded ahead and loaded again once shown.
 */
public final class AdLoader2 {
    public static final AdLoader2 INSTANCE = new AdLoader2();

    /** Told how one show request went: the ad failed, showed, the shown ad itself, or it closed. */
    public interface ShowListener {
        default void onLoadFailure() {
        }

        default void onLoadSuccess() {
        }

        default void onLoadAd(Object ad) {
        }

        default void onAdClosed() {
        }
    }

    private static String unitId(AdFormat format) {
        switch (format) {
            case COLD_SPLASH:
                return MyApplication.topO_kp;
            case HOT_SPLASH:
                return MyApplication.open_Ad_hot;
            case TAB_INTER:
                return MyApplication.topO_tab;
            default:
                return MyApplication.topO_tab;
        }
    }

    private static AdType adType(AdFormat format) {
        return format == AdFormat.COLD_SPLASH || format == AdFormat.HOT_SPLASH ? AdType.AOA : AdType.INT;
    }

    /** Starts loading the format's ad unless one is loaded or loading. */
    public static void load(Context context, AdFormat format, String placement, ShortLoadListener listener) {
        AdUnit unit = new AdUnit(AdPlatform.TOPON, unitId(format), adType(format), "", "", "");
        AdBegin.INSTANCE.buildAd(context, format.name(),
                new Firbb(Collections.singletonList(unit), placement, 30000L, 1L), listener);
    }

    public static boolean isAdReady(AdLoader2 loader, AdFormat format) {
        return AdBegin.INSTANCE.isAdCouldShow(format.name(), false);
    }

    /** Shows the format's ad if one is ready; otherwise starts loading it for the next time. */
    public static void showAd(Context context, AdFormat format, String placement) {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        if (activity == null || !isAdReady(INSTANCE, format)) {
            load(context, format, placement, null);
            return;
        }
        show(activity, format, placement, null, "");
    }

    /**
     * Shows the format's ad for dramaId; an ad that is not ready yet is loaded and shown once it
     * is. The listener hears of the impression, or of the failure.
     */
    public static void showAdWithListener(Activity activity, AdFormat format, String placement, String dramaId,
                                          ShowListener listener, Object extra) {
        if (isAdReady(INSTANCE, format)) {
            show(activity, format, placement, listener, dramaId);
            return;
        }
        load(activity, format, placement, new ShortLoadListener() {
            @Override
            public void onAdReady() {
                if (!activity.isFinishing()) {
                    show(activity, format, placement, listener, dramaId);
                } else if (listener != null) {
                    listener.onLoadFailure();
                }
            }

            @Override
            public void onAdError(int code, String msg) {
                if (listener != null) {
                    listener.onLoadFailure();
                }
            }
        });
    }

    /** A shown ad reports its impression and revenue, as the program's interstitials do. */
    private static void show(Activity activity, AdFormat format, String placement, ShowListener listener, String dramaId) {
        long time = System.currentTimeMillis();
        AdBegin.INSTANCE.showAd(format.name(), placement, activity, new AdActionListener() {
            @Override
            public void onAdImpression(Ticke ticke) {
                MyAdEventManager.INSTANCE.sendShowPoint(
                        new AdEventInfo(ticke.getAdUnit().getLogMediationGroupId(), ticke.getRevenue(), ticke.getRevenue() * 1000,
                                adType(format) == AdType.AOA ? MyMainAd.AdType.KpAd : MyMainAd.AdType.TabAd,
                                ticke.getAdNetworkSource(), ticke.getAdNetworkUnitId(), ticke.getAdUnit().getLogAdScene(),
                                ticke.getAdUnit().getAdPlatform().name().toLowerCase(Locale.getDefault()), ticke.getAdUnit().getAdMediationId()),
                        time, time, dramaId);
                if (listener != null) {
                    listener.onLoadSuccess();
                    listener.onLoadAd(ticke);
                }
            }

            @Override
            public void onAdClosed(String showErrorInfo) {
                if (showErrorInfo != null && listener != null) {
                    listener.onLoadFailure();
                } else if (listener != null) {
                    listener.onAdClosed();
                }
                load(activity.getApplicationContext(), format, placement, null);
            }
        }, null);
    }
}
