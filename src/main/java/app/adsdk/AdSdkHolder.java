/*
 * Holds one shared ad SDK implementation instance, created when the class loads.
 */
package app.adsdk;

import com.kwai.network.sdk.impl.KwaiAdSDKImpl;

public abstract class AdSdkHolder {
    public static final KwaiAdSDKImpl sdk = new KwaiAdSDKImpl();
}
