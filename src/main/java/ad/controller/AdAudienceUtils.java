/*
 * Collects static helpers for the platform custom audience API and for activity transitions. It
 * offers factories for new CustomAudience, TrustedBiddingData, JoinCustomAudienceRequest and
 * AdData builders, a fixed ad tech identifier, and a step that marks ad data as not a real ad.
 */
package ad.controller;

import android.adservices.common.AdData;
import android.adservices.common.AdTechIdentifier;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AdAudienceUtils {
    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }

    public static void noOpFirst() {}

    public static void noOpSecond() {}

    public static void noOpThird() {}

    public static JoinCustomAudienceRequest.Builder newJoinCustomAudienceRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static AdTechIdentifier facebookAdTechId() {
        return AdTechIdentifier.fromString("facebook.com");
    }

    public static void overrideEnterAnimation(AppCompatActivity appCompatActivity) {
        // Uses override type 1 with zero enter and exit resources; clearActivityTransition passes
        // type 0 instead, so the two calls set different override types.
        appCompatActivity.overrideActivityTransition(1, 0, 0);
    }

    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    public static void noOpFourth() {}

    public static AdData.Builder withNonRealAdMetadata(AdData.Builder builder) {
        // Returns the builder that setMetadata returns, so callers can keep chaining.
        return builder.setMetadata("{'isRealAd': false}");
    }

    public static void clearActivityTransition(AppCompatActivity appCompatActivity) {
        appCompatActivity.overrideActivityTransition(0, 0, 0);
    }
}
