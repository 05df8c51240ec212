/*
 * Reports an interstitial ad request for the novels_back_int position without loading an ad. It
 * picks a placement id from the test-mode flag and sends one request report. It then tracks a
 * novels_ad_request event that carries the same id and the remote ad-wait setting as adwait_ab.
 */
package ads;

import kotlin.Pair;
import app.config.RemoteConfigReader;
import app.novel.NovelPager;
import ads.reporting.AdEventReporter;

import com.example.syvanix.bean.firebaseConfig.ConfigBean;
import com.secmtp.sdk.interstitial.api.ATInterstitial;

import org.jetbrains.annotations.NotNull;

public final class InterstitialAdManager {

    public static ATInterstitial interstitial;

    public static long interstitialLoadTime;

    public static long interstitialShowTime;

    @NotNull
    public static final InterstitialCompanion Companion = new InterstitialCompanion();

    public static void loadInterstitial() {
        String str;
        // Test mode selects the first placement id and any other mode the second; both reports
        // below use the chosen id.
        if (NovelPager.isTestMode) {
            str = "YOUR_INTERSTITIAL_PLACEMENT_ID_1";
        } else {
            str = "YOUR_INTERSTITIAL_PLACEMENT_ID_2";
        }
        AdEventReporter.reportAdRequest("novels_back_int", "interstitial", str);
        ConfigBean shortConfig = RemoteConfigReader.INSTANCE.getShortConfig();
        ConfigBean.WaitConfig waitConfig;
        Boolean adWaitConfig;
        boolean adWaitEnabled;
        // Any link in this config chain may be null, and any null gives false. For example, a
        // config with no wait config reports adwait_ab as "false".
        if (shortConfig != null && (waitConfig = shortConfig.getAd_wait_config()) != null
                && (adWaitConfig = waitConfig.getAd_wait_config()) != null) {
            adWaitEnabled = adWaitConfig;
        } else {
            adWaitEnabled = false;
        }
        Pair[] params = new Pair[4];
        params[0] = new Pair<>("position", "novels_back_int");
        params[1] = new Pair<>("placement_id", str);
        params[2] = new Pair<>("format", "interstitial");
        params[3] = new Pair<>("adwait_ab", String.valueOf(adWaitEnabled));
        AdEventReporter.trackEvent("novels_ad_request", params);
    }

}
