// Stand-in for the Pangle SDK type of the same name (com.bytedance.sdk.openadsdk): no network; a
// loaded ad is a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.bytedance.sdk.openadsdk.mediation.adapter.appopenad;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;

/** The configuration of one app-open ad load. */
public class PAGMAppOpenAdConfiguration extends PAGMAdConfiguration {
    public PAGMAppOpenAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras) {
        super(context, serverParameters, mediationExtras);
    }
}
