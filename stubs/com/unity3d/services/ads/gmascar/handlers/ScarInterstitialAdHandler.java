// Stand-in for the Unity Ads SDK's SCAR interstitial handler, which reports ad events to Unity.
// No member is called.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}
