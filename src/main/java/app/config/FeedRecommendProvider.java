package app.config;

import java.util.Collections;

import kotlin.text.StringsKt;

import com.example.syvanix.bean.firebaseConfig.VideoSetConfigBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FeedRecommendProvider {

    @NotNull
    public static final FeedRecommendProvider INSTANCE = new FeedRecommendProvider();

    // Stored value for "recommend" + key, or null when it is missing or empty
    public static String getRecommendValue(String k) {
        // For k = "feed_recommend", the key read is "recommendfeed_recommend".
        String string = AppPrefs.getPrefs().getString("recommend".concat(k), "");
        if (string != null && string.length() > 0) {
            return string;
        }
        return null;
    }

    // Stored value first, then the remote config, split at commas
    public static List getFeedRecommendList() {
        String value = getRecommendValue("feed_recommend");
        if (value == null) {
            RemoteConfigReader.INSTANCE.getClass();
            VideoSetConfigBean bean = RemoteConfigReader.getVideoSetConfig();
            // With no remote config bean the value stays null, and the empty list is returned.
            if (bean != null) {
                value = bean.getFeed_recommend();
            } else {
                value = null;
            }
        }
        // An empty remote value is treated the same as a missing one.
        boolean isEmpty = value == null || value.length() == 0;

        return isEmpty ? Collections.emptyList() : StringsKt.split(value, new String[]{","}, false, 0);
    }
}
