// Stand-in for the TradPlus SDK type of the same name (com.tradplus.ads.open): no network.
// Called members only.
package com.tradplus.ads.open.splash;

/** The app holds a TradPlus splash reference and does not use it. */
public class TPSplash {
}
