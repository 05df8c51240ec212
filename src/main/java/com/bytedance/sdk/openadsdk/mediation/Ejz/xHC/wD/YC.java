/*
 * Waterfall contract: start, clear pending work, stop check, competing price.
 */
package com.bytedance.sdk.openadsdk.mediation.Ejz.xHC.wD;

public interface YC {
    void Vz();

    void wD();

    boolean xHC();

    void xHC(String price);
}
