// Stand-in for static helpers of the BidMachine SDK (io.bidmachine) that the app's merged classes import,
// which no registry here serves: no network. The winning price it would read from an AdMob ad is not in
// the AdMob stand-in's placeholder ads, so that price is 0.
// Called members only.
package io.bidmachine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.android.gms.ads.PlaceholderFullScreenAd;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Locale;

import focus.FocusTargetNode;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import shared.SharedHelpers;

public final class SdkHelpers {
    private SdkHelpers() {
    }

    /** An ad source name as a network key: lowercased, letters and digits only; null gives "". */
    public static String toNetworkKey(String sourceName) {
        String lower = sourceName == null ? "" : sourceName.toLowerCase(Locale.ROOT);
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (Character.isLetterOrDigit(c)) key.append(c);
        }
        return key.toString();
    }

    /**
     * The auction id and the winning price (in thousandths of the eCPM) that an AdMob ad carries;
     * kind names the format (111 native, 222 rewarded, 333 interstitial, 444 app open).
     */
    public static Pair<String, Long> auctionIdAndPrice(int kind, Object ad) {
        ResponseInfo info = null;
        if (ad instanceof PlaceholderFullScreenAd) info = ((PlaceholderFullScreenAd) ad).getResponseInfo();
        else if (ad instanceof NativeAd) info = ((NativeAd) ad).getResponseInfo();
        String responseId = info == null ? null : info.getResponseId();
        return new Pair<>(responseId == null ? "" : responseId, 0L);
    }

    /** Runs the task off the main thread. */
    public static void runInBackground(Function0<?> task) {
        new Thread(task::invoke, "ad-init").start();
    }

    /** Whether the device has a network that reaches the internet. */
    public static boolean isInternetAvailable(Context context) {
        if (context == null) return false;
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(service instanceof ConnectivityManager)) return false;
        ConnectivityManager manager = (ConnectivityManager) service;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Moves the focus forward from the focused node of root's tree, to the next node in its order. */
    public static boolean forwardFocusSearch(FocusTargetNode root, Function1<? super FocusTargetNode, Boolean> onFound) {
        return SharedHelpers.searchInOrder(root, true, onFound);
    }

    /** Moves the focus back from the focused node of root's tree, to the previous node in its order. */
    public static boolean backwardFocusSearch(FocusTargetNode root, Function1<? super FocusTargetNode, Boolean> onFound) {
        return SharedHelpers.searchInOrder(root, false, onFound);
    }
}
