/*
 * Shows the manager's loaded app-open ad. It attaches a callback that ties the ad to the manager
 * and listener, then shows the ad in the activity. The extras map pairs the manager's request-id
 * key with the container view.
 */
package ads.mediation2;

import app.ads.reward.RewardAdListener;

import app.callbacks.HomeFragment;

import callbacks.NoArgFunction;

import events.EventParam;
import events.UnitValue;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;

public final class AppOpenShowAction implements NoArgFunction {

    public final AdMediationManager manager;
    public final Activity activity;
    public final ViewGroup container;
    public final RewardAdListener listener;

    public AppOpenShowAction(AdMediationManager manager, Activity activity, ViewGroup container, RewardAdListener listener) {
        this.manager = manager;
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        AdMediationManager mediationManager = this.manager;
        PAGAppOpenAd pAGAppOpenAd = mediationManager.appOpenAd;
        if (pAGAppOpenAd != null) {
            // The callback is set before show so that events raised during display reach the
            // listener.
            pAGAppOpenAd.setAdInteractionCallback(new AppOpenAdCallback(mediationManager, this.listener));
        }
        // The field is read again instead of reusing the first read; if it is null, nothing is
        // shown and the action still returns unit.
        PAGAppOpenAd pAGAppOpenAd2 = mediationManager.appOpenAd;
        if (pAGAppOpenAd2 != null) {
            String requestKey = AdMediationManager.extraKeyRequestId;

            pAGAppOpenAd2.show(this.activity, HomeFragment.toMap(new EventParam(requestKey, this.container)));
        }
        return UnitValue.INSTANCE;
    }
}
