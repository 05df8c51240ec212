/*
 * Settles the outcome of a bidding round for slot wD and pool tp_3, using the ordered bidder list
 * held by the tp.tp singleton. On completion, xHC(xHC_2) either takes that list with its adapters
 * and walks it through xHC(bidders, adapters), or passes the error on. The walk loads the first
 * bidder when needed and drops it on failure. A chosen winner is marked, given to two hxR.xHC
 * calls whose JSON extras are built on demand, and signalled through cJu_3.xHC(). Vz(), tp() and
 * xHC(boolean) look in the same list for the first bidder whose ybO() is true, caching it in hxR.
 */
package com.bytedance.sdk.openadsdk.mediation.Ejz.xHC.wD;

import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.EcZ;
import com.bytedance.sdk.openadsdk.mediation.Vz.xHC_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Vz extends xHC {

    public Vz(com.bytedance.sdk.openadsdk.mediation.Ejz.xHC.xHC.YC<?> slot, EcZ pool) {
        super(slot, pool);
    }

    @Override
    public boolean Vz() {
        // When YC is set, no lookup and no hxR.xHC call happens.
        if (YC) return false;
        ArrayList<com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD> bidders =
                com.bytedance.sdk.openadsdk.mediation.Ejz.tp.tp.xHC().Vz(wD, tp_3);
        if (bidders != null) {
            for (com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD bidder : bidders) {
                if (bidder.ybO()) {
                    // The first match is passed to hxR.xHC.xHC; with no match, null is passed, so
                    // that call happens on every path except YC.
                    com.bytedance.sdk.openadsdk.mediation.Ejz.hxR.xHC.xHC(bidder, wD);
                    return true;
                }
            }
        }
        com.bytedance.sdk.openadsdk.mediation.Ejz.hxR.xHC.xHC(null, wD);
        return false;
    }

    @Override
    public com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD tp() {
        // 优先返回被采用的
        if (hxR != null) return hxR;
        ArrayList<com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD> bidders =
                com.bytedance.sdk.openadsdk.mediation.Ejz.tp.tp.xHC().Vz(wD, tp_3);
        if (bidders == null || bidders.isEmpty()) return null;
        for (com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD bidder : bidders) {
            if (bidder.ybO()) {
                hxR = bidder;
                return hxR;
            }
        }
        return null;
    }

    @Override
    public com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD xHC(boolean advanced) {
        // When advanced is true, both hxR.xHC calls are skipped: this one before the scan and the
        // losers call after a scan that finds no match.
        if (!advanced) com.bytedance.sdk.openadsdk.mediation.Ejz.hxR.xHC.wD(wD);
        ArrayList<com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD> bidders =
                com.bytedance.sdk.openadsdk.mediation.Ejz.tp.tp.xHC().Vz(wD, tp_3);
        // Holds the bidders scanned before a match; it is used only when no match exists, and then
        // it holds every bidder.
        ArrayList<com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD> losers = new ArrayList<>();
        for (com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD bidder : bidders) {
            if (bidder.ybO()) {
                // hxR keeps its first value, while each returned bidder is marked with wD(true).
                if (hxR == null) hxR = bidder;
                bidder.wD(true);
                return bidder;
            } else {
                losers.add(bidder);
            }
        }
        if (!advanced) {
            com.bytedance.sdk.openadsdk.mediation.Ejz.hxR.xHC.xHC(losers, wD, new xHC_2(40052,
                    xHC_2.xHC(40052)));
        }
        return null;
    }

    public void xHC(
            com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD winner,
            com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD runnerUp,
            List<com.bytedance.sdk.openadsdk.mediation.tp.sDK.EcZ> adapters,
            final ArrayList<com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD> losers) {
        // winner is dereferenced here, so it must be non-null.
        winner.YC(true);
        com.bytedance.sdk.openadsdk.mediation.Ejz.hxR.xHC.xHC(winner, runnerUp, adapters, wD, new com.bytedance.sdk.openadsdk.mediation.Ejz.hxR.wD() {
            @Override
            public JSONObject xHC() {
                // The loser JSON is built only when wD.jI().HDX() is true; otherwise the extra is
                // null.
                if (Vz.this.wD.jI().HDX()) {
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    try {
                        // Callers in this class pass the whole bidder list, so the winner's own
                        // entry is included; an entry whose bid is null stays an empty object, and
                        // "bidders" holds the array as a string.
                        if (losers != null) {
                            for (com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD loser : losers) {
                                JSONObject object = new JSONObject();
                                com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.xHC bid = loser.Vz();
                                if (bid != null) {
                                    com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.Vz adn = loser.cJu();
                                    object.put("adn_name", adn.xHC());
                                    object.put("ad_placement", adn.Vz());
                                    object.put("source_link_id", bid.cJu());
                                    object.put("price", bid.RB());
                                }
                                jsonArray.put(object);
                            }
                        }
                        jsonObject.put("bidders", jsonArray.toString());
                    } catch (JSONException ignored) {}
                    return jsonObject;
                } else {
                    return null;
                }
            }
        });
        com.bytedance.sdk.openadsdk.mediation.Ejz.hxR.xHC.xHC(wD, winner,
                (SystemClock.elapsedRealtime() - wD.ate()), new com.bytedance.sdk.openadsdk.mediation.Ejz.hxR.wD() {
                    @Override
                    public JSONObject xHC() {
                        JSONObject object = new JSONObject();
                        try {
                            // Example: a winner whose bid cJu() equals wD.YC() gives 0, a
                            // different or null bid gives 1, and a null winner gives 0.
                            int fillType = 0;
                            if (winner == null) {
                                fillType = 0;
                            } else {
                                com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.xHC bid = winner.Vz();
                                if (bid != null && (Vz.this.wD.YC()).equals(bid.cJu())) {
                                    fillType = 0;
                                } else {
                                    fillType = 1;
                                }
                            }
                            object.put("mediation_fill_type", fillType);
                        } catch (JSONException ignored) { }
                        return object;
                    }
                });
        cJu_3.xHC();
    }

    @Override
    public void xHC(xHC_2 error) {
        // A null error, or a true result from the singleton's xHC(wD), settles from the bids even
        // when an error was given.
        if (error == null || com.bytedance.sdk.openadsdk.mediation.Ejz.tp.tp.xHC().xHC(wD)) {
            com.bytedance.sdk.openadsdk.mediation.Ejz.tp.tp.xHC().wD(wD);
            // The pair's first value is the bidder list and its second the adapter list, taken
            // through raw casts.
            final Pair result = com.bytedance.sdk.openadsdk.mediation.Ejz.tp.tp.xHC().xHC(wD, tp_3);
            xHC((ArrayList) result.first, (ArrayList) result.second);
        } else {
            com.bytedance.sdk.openadsdk.mediation.Ejz.hxR.xHC.xHC(wD, error, SystemClock.elapsedRealtime() - wD.ate());
            cJu_3.xHC(error);
        }
        // Runs on both paths, after the outcome has been passed on.
        if (Vz_3 != null) Vz_3.wD();
    }

    public void xHC(final ArrayList<com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD> bidders, ArrayList<com.bytedance.sdk.openadsdk.mediation.tp.sDK.EcZ> adapters) {
        com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD first = (bidders == null || bidders.isEmpty()) ? null : bidders.get(0);
        com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD second = (bidders == null || bidders.size() <= 1) ? null : bidders.get(1);
        if (first == null) {
            // Code 20005 covers a null or empty list, including one emptied because every loaded
            // bidder failed.
            xHC_2 error = new xHC_2(20005, xHC_2.xHC(20005));
            com.bytedance.sdk.openadsdk.mediation.Ejz.hxR.xHC.xHC(wD, error, SystemClock.elapsedRealtime() - wD.ate());
            cJu_3.xHC(error);
        } else {
            // Only a first bidder with wD() true and xHC() false is loaded through xHC_4 before
            // finishing; any other first bidder wins at once.
            if (first.wD() && !first.xHC()) {
                final com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD bidder = first;
                xHC_4.xHC(first, new com.bytedance.sdk.openadsdk.mediation.Ejz.xHC.xHC.xHC() {
                    @Override
                    public void xHC(@NonNull com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD adResult) {
                        // second was taken before the load started, so it stays the runner-up for
                        // this winner.
                        Vz.this.xHC(bidder, second, adapters, bidders);
                    }

                    @Override
                    public void Vz(@NonNull com.bytedance.sdk.openadsdk.mediation.Ejz.sDK.wD adResult) {
                        com.bytedance.sdk.openadsdk.mediation.Ejz.tp.tp.xHC().Vz(bidder);
                    }

                    @Override
                    public void xHC(@NonNull xHC_2 error) {
                        // Example: [A, B, C] with A failing to load becomes [B, C], so B is tried
                        // with C as runner-up; the recursion ends at a winner or at error 20005.
                        com.bytedance.sdk.openadsdk.mediation.Ejz.tp.tp.xHC().xHC(bidder);
                        Vz.this.tp_3.Vz(bidder);
                        bidders.remove(bidder);
                        Vz.this.xHC(bidders, adapters);
                    }
                });
            } else {
                xHC(first, second, adapters, bidders);
            }
        }
    }
}
