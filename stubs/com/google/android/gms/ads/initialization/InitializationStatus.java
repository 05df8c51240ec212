// Stand-in for the AdMob SDK type of the same name: what MobileAds.initialize reports (no adapters).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
