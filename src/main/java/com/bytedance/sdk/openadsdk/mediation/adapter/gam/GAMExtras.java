package com.bytedance.sdk.openadsdk.mediation.adapter.gam;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;

/**
 * GMA additional parameters of Pangle
 */
public class GAMExtras {
    /**
     * 其他参数的 key
     */
    public static class Keys {
        public static final String USER_DATA = "ad_choices_Placement";
        public static final String GLOBAL_MUTE = "global_mute";
        public static final String ASPECT_RATIO = "aspect_ratio";
        public static final String TEST_DEVICE_IDS = "test_device_ids";
    }

    /**
     * GAM extra param builder
     * You can set various parameters to be used through this tool class
     */
    public static class Builder {
        /**
         * A map used to store various parameters
         */
        private final Bundle bundle;

        /**
         * One bundle is created per builder and filled in place by every setter.
         */
        public Builder() {
            bundle = new Bundle();
        }

        /**
         * Set where the AdChoices promotion will be placed in the NativeAd.
         * @param adChoicesPlacement Diagonal position descriptors (e.g. TOP_RIGHT) are interpreted in an
         *     RTL-aware manner.
         * @return Builder
         */
        @NonNull
        public Builder setAdChoicesPlacement(
                @NativeAdOptions.AdChoicesPlacement int adChoicesPlacement) {
            // The AdChoices placement is stored under the key "ad_choices_Placement", which this
            // class names USER_DATA.
            bundle.putInt(Keys.USER_DATA, adChoicesPlacement);
            return this;
        }


        @Deprecated
        @NonNull
        public Builder setGlobalMute(boolean shouldMute) {
            // Stored as an int, 1 or 0, because GAMUtils.getMuteAudioStatus reads this key with
            // getInt.
            bundle.putInt(Keys.GLOBAL_MUTE, shouldMute ? 1 : 0);
            return this;
        }

        /**
         * Sets the list of test device IDs for GMA Adapter of Pangle.
         *
         * @param testDeviceIds Device IDs to be used for Pangle test ads.
         *
         * @return Builder
         */
        @NonNull
        public Builder setTestDeviceIds(@NonNull ArrayList<String> testDeviceIds) {
            // These IDs are appended to the test device IDs already set in MobileAds' global
            // request configuration; they do not replace them.
            bundle.putStringArrayList(Keys.TEST_DEVICE_IDS, testDeviceIds);
            return this;
        }

        /**
         * Sets your preference for the aspect ratio of the native ad video.
         *
         * @param mediaAspectRatio Specifies your preference for the aspect ratio. One of the
         *     NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_* constants.
         * @return Builder
         */
        @NonNull
        public Builder setMediaAspectRatio(@NativeAdOptions.NativeMediaAspectRatio int mediaAspectRatio) {
            bundle.putInt(Keys.ASPECT_RATIO, mediaAspectRatio);
            return this;
        }


        /**
         * Storage builder parameters into Bundle
         *
         * @return Bundle
         */
        @NonNull
        public Bundle build() {
            // Returns the builder's own bundle rather than a copy, so setter calls after build()
            // also change a bundle already handed out.
            return bundle;
        }
    }
}
