/*
 * Runs an ad network waterfall on a shared Handler, and xHC(adn) must run first. It stores the
 * network list, the parallel count, the timeout and one price-and-status entry per network. Vz()
 * then starts the first min(RB, sxD) indices. Each load runs on a background task with a timeout
 * posted to sDK; a failure or timeout advances EcZ to request the next index, and the first
 * accepted fill sets Ejz and YC_3 = 1 and notifies xHC_4. A competing price from xHC(String) cuts
 * entries from the first one priced below it and ends with YC_3 = 2 when no open entry remains
 * ahead of that cut. After setup, statuses, sxD and EcZ change only inside runnables on sDK.
 */
package com.bytedance.sdk.openadsdk.mediation.Ejz.xHC.wD;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.EcZ;
import com.bytedance.sdk.openadsdk.mediation.Vz.xHC_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NOR extends tp implements YC {
    /**
     * Timeout from adn.Pd(), used as the postDelayed delay in milliseconds before the next index
     * is requested.
     */
    private long YZ;
    /**
     * Number of loads started together by Vz(), from adn.YZ().
     */
    private int RB;
    private BigDecimal HD;
    /**
     * Exclusive upper bound of indices allowed to load; it starts as the entry count and drops to
     * the cut index when a price arrives.
     */
    protected int sxD;
    /**
     * Kept in the same order as tp_3; statuses set here are 1 on fill, 2 on failure and 4 when cut
     * by price, and 0 means none of these yet.
     */
    protected List<xHC> NOR_3;
    /**
     * Highest index dispatched so far; each failure or timeout pre-increments it, so parallel
     * chains never request the same index twice.
     */
    protected int EcZ;
    protected Handler sDK;
    /**
     * Set by the first accepted fill; later fills and further dispatches are dropped after it.
     */
    protected boolean Ejz;

    public NOR(EcZ adSlot, com.bytedance.sdk.openadsdk.mediation.Ejz.xHC.xHC.YC<?> yc, wD adLoader, com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.tp adn, com.bytedance.sdk.openadsdk.mediation.Ejz.xHC.wD.xHC.Vz request, com.bytedance.sdk.openadsdk.mediation.Ejz.xHC.wD.xHC context) {
        super(adSlot, yc, adLoader, adn, request, context);
    }

    /**
     * Static accessors for HD, YZ and RB; the request task reads the timeout through wD.
     */
    public static BigDecimal Vz(NOR loader) {
        return loader.HD;
    }

    public static long wD(NOR loader) {
        return loader.YZ;
    }

    public static int xHC(NOR loader) {
        return loader.RB;
    }

    public static BigDecimal xHC(NOR loader, BigDecimal price) {
        loader.HD = price;
        return price;
    }

    @Override
    public void xHC(com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.tp adn) {
        this.tp_3 = adn.wD();
        sDK = com.bytedance.sdk.openadsdk.mediation.Ejz.NOR.xHC.Vz();
        RB = adn.YZ();
        YZ = adn.Pd();
        NOR_3 = new ArrayList<>();
        // With no network list, NOR_3 stays empty and sxD stays 0, and Vz() then ends on its
        // empty-list branch.
        if (tp_3 != null) {
            for (com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.Vz network : tp_3) {
                xHC candidate = new xHC(network.cJu());
                NOR_3.add(candidate);
            }
            sxD = NOR_3.size();
        }
    }

    @Override
    public void xHC(String price) {
        if (xHC()) return;
        if (sDK != null) {
            sDK.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the waterfall can end while this runnable waits in the
                    // queue; a non-numeric price throws from new BigDecimal here.
                    if (xHC()) return;
                    HD = new BigDecimal(price);
                    boolean hasCandidate = false;
                    // The scan stops at the first entry below HD, so every later entry is cut
                    // whatever its own price. For example, prices 5, 3, 1 and price "2" give sxD =
                    // 2 and mark index 2 with 4, and hasCandidate is true if index 0 or 1 still
                    // has status 0.
                    for (int i = 0; i < NOR_3.size(); i++) {
                        xHC candidate = NOR_3.get(i);
                        if (candidate.Vz.compareTo(HD) < 0) {
                            sxD = i;
                            break;
                        }
                        if (candidate.xHC == 0) hasCandidate = true;
                    }
                    // If no entry is below HD, sxD keeps its value, so only entries beyond an
                    // earlier cut are marked again.
                    for (int i = sxD; i < NOR_3.size(); i++) {
                        xHC candidate = NOR_3.get(i);
                        candidate.xHC(4);
                    }

                    // Status 0 also covers entries not yet requested, so this ends the waterfall
                    // only when every entry ahead of the cut has filled or failed.
                    if (!hasCandidate) {
                        com.bytedance.sdk.openadsdk.mediation.Ejz.sxD.cJu.xHC("PAGMediationSDK", Vz_3.cJu(),
                                "sb break wf");
                        YC_3 = 2;
                        xHC_4.xHC();
                    }
                }
            });
        }
    }

    @Override
    public void Vz() {
        com.bytedance.sdk.openadsdk.mediation.Ejz.sxD.cJu.xHC("PAGMediationSDK", Vz_3.cJu(),
                "wf start request");
        // Without a handler, no result could be processed, so the waterfall fails at once.
        if (sDK == null) {
            com.bytedance.sdk.openadsdk.mediation.Ejz.sxD.cJu.xHC("PAGMediationSDK", Vz_3.cJu(),
                    "wf thread error callback");
            YC_3 = 2;
            xHC_4.xHC();
            return;
        }
        sDK.post(new Runnable() {
            @Override
            public void run() {
                if (tp_3 == null || tp_3.isEmpty()) {
                    YC_3 = 2;
                    xHC_4.xHC();
                    com.bytedance.sdk.openadsdk.mediation.Ejz.sxD.cJu.xHC("PAGMediationSDK", Vz_3.cJu(),
                            "wf empty callback");
                    return;
                }
                // For example, RB = 2 and sxD = 5 start indices 0 and 1 with EcZ = 1, and the next
                // failure or timeout requests index 2.
                final int count = Math.min(RB, sxD);
                EcZ = count - 1;
                for (int i = 0; i <= EcZ; i++) {
                    xHC(i);
                }
            }
        });
    }

    /**
     * Fails the waterfall only when every index below sxD has a nonzero status; a request that
     * only timed out keeps status 0, so its late result is still awaited.
     */
    public void tp() {
        if (xHC()) return;
        for (int i = 0; i < sxD; i++) {
            xHC candidate = NOR_3.get(i);
            if (candidate.xHC == 0) return;
        }
        com.bytedance.sdk.openadsdk.mediation.Ejz.sxD.cJu.xHC("PAGMediationSDK", Vz_3.cJu(),
                "wf all failed");
        YC_3 = 2;
        xHC_4.xHC();
    }

    /**
     * Drops every queued runnable on sDK, timeouts and pending results included.
     */
    @Override
    public void wD() {
        sDK.removeCallbacksAndMessages(null);
    }

    /**
     * Both outcomes are re-posted to sDK, so statuses, Ejz and EcZ are touched only on that
     * thread.
     */
    public void xHC(boolean success, int index) {
        if (success) {
            sDK.post(new Runnable() {
                @Override
                public void run() {
                    if (index >= NOR_3.size()) return;
                    // A fill after the waterfall already ended is dropped.
                    if (Ejz || xHC()) return;
                    xHC current = NOR_3.get(index);
                    // A fill for an entry cut by price is ignored, and other entries stay free to
                    // fill.
                    if (current.xHC == 4) return;
                    current.xHC(1);
                    Ejz = true;
                    YC_3 = 1;
                    xHC_4.xHC();
                }
            });
        } else {
            sDK.post(new Runnable() {
                @Override
                public void run() {
                    if (index < NOR_3.size()) {
                        xHC current = NOR_3.get(index);
                        current.xHC(2);
                    }
                    // The next index comes from EcZ, not from index + 1, so the chains running in
                    // parallel share one counter.
                    xHC(++EcZ);
                }
            });
        }
    }

    public void xHC(int index) {
        // Going past sxD or the network list, or a finished or filled waterfall, stops this chain;
        // tp() then checks whether every entry has failed.
        if (index >= sxD || index >= tp_3.size() || xHC() || Ejz) {
            tp();
            com.bytedance.sdk.openadsdk.mediation.Ejz.sxD.cJu.xHC("PAGMediationSDK", Vz_3.cJu(), "wf break");
            return;
        }

        final com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.Vz adnConfig = tp_3.get(index);
        com.bytedance.sdk.openadsdk.mediation.Ejz.NOR.xHC.wD(new com.bytedance.sdk.component.sDK.sDK("pagm_wf_adn_load") {
            @Override
            public void run() {
                // 超时后直接请求下一个
                Runnable timeoutCallback = new Runnable() {
                    @Override
                    public void run() {
                        NOR.this.xHC(++NOR.this.EcZ);
                    }
                };

                com.bytedance.sdk.openadsdk.mediation.Ejz.sxD.cJu.xHC("PAGMediationSDK", NOR.this.Vz_3.cJu(), adnConfig.Vz(),
                        "wf start request real");
                com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.sDK request = new com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.sDK(NOR.this.Vz_3, adnConfig);
                // The timeout is posted before the load and removed on fill or failure; if it
                // fires first, the next index is requested while this load can still fill later.
                NOR.this.sDK.postDelayed(timeoutCallback, NOR.wD(NOR.this));
                NOR.this.cJu_3.xHC(request, new com.bytedance.sdk.openadsdk.mediation.Ejz.xHC.xHC.xHC() {
                    @Override
                    public void xHC(@NonNull com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD adResult) {
                        com.bytedance.sdk.openadsdk.mediation.Ejz.sxD.cJu.xHC("PAGMediationSDK", NOR.this.Vz_3.cJu(), adnConfig.Vz(),
                                "wf fill, now wf callback");
                        NOR.this.sDK.removeCallbacks(timeoutCallback);
                        // The result reaches wD_3 before xHC(true, index) decides whether it is
                        // accepted.
                        NOR.this.wD_3.xHC(adResult);
                        NOR.this.xHC(true, index);
                    }

                    @Override
                    public void Vz(@NonNull com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD adResult) {
                        // This second result path leaves statuses and EcZ alone; it passes the
                        // result to wD_3 unless hxR_3.YC() is true, and to the tp.tp singleton
                        // when Vz_3.jI().oJ() is true.
                        if (!NOR.this.hxR_3.YC()) {
                            NOR.this.wD_3.xHC(adResult);
                        }
                        if (NOR.this.Vz_3.jI().oJ()) {
                            com.bytedance.sdk.openadsdk.mediation.Ejz.tp.tp.xHC().Vz(adResult);
                        }
                    }

                    @Override
                    public void xHC(@NonNull xHC_2 error) {
                        com.bytedance.sdk.openadsdk.mediation.Ejz.sxD.cJu.xHC("PAGMediationSDK", NOR.this.Vz_3.cJu(), adnConfig.Vz(),
                                "wf fill fail code:", error.xHC, "msg:", error.Vz);
                        NOR.this.sDK.removeCallbacks(timeoutCallback);
                        NOR.this.xHC(false, index);
                    }
                });
            }
        });
    }

    /**
     * Per-network entry: Vz holds the price and xHC the status.
     */
    public static class xHC {
        public BigDecimal Vz;
        public int xHC = 0;

        public xHC(String price) {
            // Parsing through a double turns "1.50" into 1.5; compareTo ignores scale anyway, and
            // a null or non-numeric price throws.
            this.Vz = BigDecimal.valueOf(Double.parseDouble(price));
        }

        public void xHC(int status) {
            this.xHC = status;
        }
    }
}
