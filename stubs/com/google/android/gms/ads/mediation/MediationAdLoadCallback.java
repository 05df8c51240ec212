// Stand-in for the Google Mobile Ads SDK (AdMob) type of the same name: no network. Called members only.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Told how a mediation adapter's load ended. */
public interface MediationAdLoadCallback<AdT, CallbackT> {
    CallbackT onSuccess(AdT ad);

    void onFailure(AdError error);
}
