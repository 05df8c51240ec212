// Stand-in for PSSDK, the short drama SDK (drama catalogue and player), written from the app's
// calls. Its content side works from the catalogue in stubs/shortplay-data.json (see Catalogue):
// init, content languages, feed pages, play status checks and the detail page (ShortPlayFragment)
// with its locked episodes. Video playback needs the VOD licence named by licenseAssertPath: no
// key to verify one is held, so licensed playback always refuses (checkVodLicense, VodLicense).
package com.bytedance.sdk.shortplay.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VodLicense;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class PSSDK {
    private static Context appContext;
    private static Config config;
    private static Catalogue catalogue;
    private static List<String> contentLanguages;
    private static boolean eligibleAudience;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PSSDK() {
    }

    public static void init(Context context, Config config, PSSDKInitListener listener) {
        appContext = context.getApplicationContext();
        PSSDK.config = config;
        if (config != null) VodLicense.register(appContext, config.licenseAssertPath);
        ErrorInfo error = null;
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            error = new ErrorInfo(ErrorInfo.ERROR_INIT, "appId is missing");
        } else {
            try {
                catalogue = Catalogue.load();
            } catch (Exception e) {
                error = new ErrorInfo(ErrorInfo.ERROR_NETWORK, "catalogue unavailable: " + e.getMessage());
            }
        }
        final ErrorInfo result = error;
        if (listener != null) MAIN.post(() -> listener.onInitFinished(result == null, result));
    }

    static boolean isInitialized() {
        return catalogue != null;
    }

    static Catalogue catalogue() {
        return catalogue;
    }

    public static List<String> getContentLanguages() {
        return contentLanguages;
    }

    public static void setContentLanguage(String language) {
        contentLanguages = language == null ? null : Collections.singletonList(language);
    }

    public static void setContentLanguages(List<String> languages) {
        contentLanguages = languages == null ? null : new ArrayList<>(languages);
    }

    public static void setEligibleAudience(boolean eligible) {
        eligibleAudience = eligible;
    }

    /** Playback is offered in the regions that the catalogue lists (all when it lists none). */
    public static void checkPlayStatus(ServiceCheckResultListener listener) {
        ServiceAvailableResult result;
        if (catalogue == null) {
            result = ServiceAvailableResult.NETWORK_ERROR;
        } else {
            result = catalogue.servesRegion(Locale.getDefault().getCountry())
                    ? ServiceAvailableResult.SUPPORT : ServiceAvailableResult.NOT_SUPPORT;
        }
        MAIN.post(() -> listener.onCheckResult(result));
    }

    /** Page index is one-based; the dramas are those in the chosen content languages. */
    public static void requestFeedList(int pageIndex, int pageCount, FeedListResultListener listener) {
        if (catalogue == null) {
            MAIN.post(() -> listener.onFail(new ErrorInfo(ErrorInfo.ERROR_NOT_INIT, "PSSDK is not initialised")));
            return;
        }
        if (pageIndex < 1 || pageCount < 1) {
            MAIN.post(() -> listener.onFail(new ErrorInfo(ErrorInfo.ERROR_PARAM, "bad page " + pageIndex + "/" + pageCount)));
            return;
        }
        List<ShortPlay> all = catalogue.dramas(contentLanguages);
        int from = Math.min((pageIndex - 1) * pageCount, all.size());
        int to = Math.min(from + pageCount, all.size());
        FeedListLoadResult<ShortPlay> result = new FeedListLoadResult<>(new ArrayList<>(all.subList(from, to)), to < all.size());
        MAIN.post(() -> listener.onSuccess(result));
    }

    public static ShortPlayFragment createDetailFragment(ShortPlay play, DetailPageConfig config, ShortPlayDetailPageListener listener) {
        return new ShortPlayFragment(play, config, listener, null);
    }

    public static ShortPlayFragment createDetailFragment(ShortPlay play, DetailPageConfig config, ShortPlayDetailCallBack callBack) {
        return new ShortPlayFragment(play, config, null, callBack);
    }

    /** The VOD licence check that every video start passes: it refuses here (see VodLicense). */
    static ErrorInfo checkVodLicense() {
        String refusal = VodLicense.refusal();
        return refusal == null ? null : new ErrorInfo(ErrorInfo.ERROR_LICENSE, refusal);
    }

    static void post(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    static void cancel(Runnable r) {
        MAIN.removeCallbacks(r);
    }

    public static class Config {
        String appId;
        String vodAppId;
        String securityKey;
        String licenseAssertPath;
        boolean debug;

        public static class Builder {
            private final Config config = new Config();

            public Builder appId(String appId) {
                config.appId = appId;
                return this;
            }

            public Builder vodAppId(String vodAppId) {
                config.vodAppId = vodAppId;
                return this;
            }

            public Builder securityKey(String securityKey) {
                config.securityKey = securityKey;
                return this;
            }

            public Builder licenseAssertPath(String path) {
                config.licenseAssertPath = path;
                return this;
            }

            public Builder debug(boolean debug) {
                config.debug = debug;
                return this;
            }

            public Config build() {
                return config;
            }
        }
    }

    public static class ErrorInfo {
        public static final int ERROR_INIT = 1;
        public static final int ERROR_NOT_INIT = 2;
        public static final int ERROR_NETWORK = 3;
        public static final int ERROR_PARAM = 4;
        public static final int ERROR_LICENSE = 5;

        public final int code;
        public final String msg;

        public ErrorInfo(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "ErrorInfo{code=" + code + ", msg=" + msg + "}";
        }
    }

    public enum ServiceAvailableResult { SUPPORT, NOT_SUPPORT, NETWORK_ERROR }

    public interface PSSDKInitListener {
        void onInitFinished(boolean success, ErrorInfo errorInfo);
    }

    public interface ServiceCheckResultListener {
        void onCheckResult(ServiceAvailableResult result);
    }

    public static class FeedListLoadResult<T> {
        public final List<T> dataList;
        public final boolean hasMore;

        public FeedListLoadResult(List<T> dataList, boolean hasMore) {
            this.dataList = dataList;
            this.hasMore = hasMore;
        }
    }

    public interface FeedListResultListener {
        void onFail(ErrorInfo errorInfo);

        void onSuccess(FeedListLoadResult<ShortPlay> result);
    }

    /** What the detail page knows of the episode it shows. */
    public static class VideoPlayInfo {
        public final ShortPlay shortPlay;
        /** One-based episode index. */
        public final int playIndex;
        public final Resolution[] supportResolutions;
        public final Resolution currentResolution;
        public final int durationSec;

        public VideoPlayInfo(ShortPlay shortPlay, int playIndex, Resolution[] supportResolutions, Resolution currentResolution, int durationSec) {
            this.shortPlay = shortPlay;
            this.playIndex = playIndex;
            this.supportResolutions = supportResolutions;
            this.currentResolution = currentResolution;
            this.durationSec = durationSec;
        }
    }

    /** Handed to showAdIfNeed: the app calls it once the blocked episode may play. */
    public interface ShortPlayBlockResultListener {
        void onShortPlayUnlocked();
    }

    /** The detail page's listener; every callback is optional. */
    public interface ShortPlayDetailPageListener {
        enum ItemType { VIDEO }

        default boolean isNeedBlock(ShortPlay shortPlay, int index) {
            return false;
        }

        default void showAdIfNeed(ShortPlay shortPlay, int index, ShortPlayBlockResultListener listener) {
        }

        default void onShortPlayPlayed(ShortPlay shortPlay, int index) {
        }

        default void onShortPlayPlayed(ShortPlay shortPlay, int index, EpisodeData episodeData) {
        }

        default void onVideoInfoFetched(ShortPlay shortPlay, int index, VideoPlayInfo info) {
        }

        default void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int state) {
        }

        default void onVideoPlayCompleted(ShortPlay shortPlay, int index) {
        }

        default void onProgressChange(ShortPlay shortPlay, int index, int currentSec, int totalSec) {
        }

        default boolean onPlayFailed(ErrorInfo errorInfo) {
            return false;
        }

        default void onItemSelected(int position, ItemType type, int index) {
        }

        default void onOverScroll(int direction) {
        }

        default void onEnterImmersiveMode() {
        }

        default void onExitImmersiveMode() {
        }

        default List<View> onObtainPlayerControlViews() {
            return null;
        }
    }

    /** The other form of the detail page's listener; every callback is optional. */
    public interface ShortPlayDetailCallBack {
        default void onShortPlayUnlocked(VideoPlayInfo info) {
        }

        default void onShortPlayBlock(VideoPlayInfo info) {
        }

        default void onVideoProgressChanged(VideoPlayInfo info, int currentSec, int totalSec) {
        }

        default void onVideoEpisodeChanged(VideoPlayInfo info) {
        }

        default void onVideoFinish(VideoPlayInfo info, int finishedCount, int totalDurationSec) {
        }

        default void onPageComplete() {
        }

        default void onPageScrolled(int position) {
        }

        default void onStatisticsReported(String event, JSONObject data) {
        }
    }

    public static class DetailPageConfig {
        boolean hideTopBar;
        View.OnClickListener closeListener;
        final List<Integer> hiddenTexts = new ArrayList<>();
        boolean playSingleItem;
        boolean showBottomExtraView = true;
        boolean autoPlayNext = true;
        int progressBarMarginToBottom;
        int startPlayAtTimeSeconds;
        int startPlayIndex = 1;

        public static class Builder {
            private final DetailPageConfig config = new DetailPageConfig();

            public Builder hideLeftTopCloseAndTitle(boolean hide, View.OnClickListener closeListener) {
                config.hideTopBar = hide;
                config.closeListener = closeListener;
                return this;
            }

            public Builder displayTextVisibility(int textType, boolean visible) {
                if (visible) config.hiddenTexts.remove(Integer.valueOf(textType));
                else if (!config.hiddenTexts.contains(textType)) config.hiddenTexts.add(textType);
                return this;
            }

            public Builder playSingleItem(boolean single) {
                config.playSingleItem = single;
                return this;
            }

            public Builder displayBottomExtraView(boolean show) {
                config.showBottomExtraView = show;
                return this;
            }

            public Builder enableAutoPlayNext(boolean enable) {
                config.autoPlayNext = enable;
                return this;
            }

            public Builder progressBarMarginToBottom(int margin) {
                config.progressBarMarginToBottom = margin;
                return this;
            }

            public Builder startPlayAtTimeSeconds(int seconds) {
                config.startPlayAtTimeSeconds = seconds;
                return this;
            }

            public Builder startPlayIndex(int index) {
                config.startPlayIndex = index;
                return this;
            }

            public DetailPageConfig build() {
                return config;
            }
        }
    }
}
