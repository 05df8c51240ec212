/*
 * Runs one of two suspend-lambda bodies chosen by kind: kind 0 holds an AdWaterfall as its target,
 * and kind 1 holds a Context. create builds a fresh instance with the same target for each new
 * continuation. invoke calls create and then invokeSuspend with the unit value, so each invocation
 * runs on its own instance.
 */
package ads.mediation2;

import scope.CoroutineScopeRef;

import events.UnitValue;

import app.ads.reward.AdShowState;

import app.ads.bidding.AdMessages;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import callbacks.BinaryFunction;

import coroutine.Continuation2;

import lambdas.SuspendLambdaBase;

import prefs.PreferenceWriter;

import results.ResultUtils;

public final class AdvertisingIdFetcher extends SuspendLambdaBase implements BinaryFunction {

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                // Any kind other than 0 is rebuilt as kind 1, so only the values 0 and 1 stay
                // distinct.
                return new AdvertisingIdFetcher((AdWaterfall) this.target, continuation, 0);
            default:
                return new AdvertisingIdFetcher((Context) this.target, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((AdvertisingIdFetcher) create((CoroutineScopeRef) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((AdvertisingIdFetcher) create((CoroutineScopeRef) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    public final Object target;
    public final int kind;

    public AdvertisingIdFetcher(Object target, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    // kind 0 starts the waterfall auction if not yet bid; otherwise fetches the advertising id and stores it
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Checked first, so a failed resume result stops the body before the waterfall is
                // touched.
                ResultUtils.throwOnFailure(obj);
                AdWaterfall waterfall = (AdWaterfall) this.target;
                AdShowState currentState = (AdShowState) waterfall.state.getValue();
                // A state holder with no value yet is treated as INIT, which orders before BIDED,
                // so an auction can still start.
                if (currentState == null) {
                    currentState = AdShowState.INIT;
                }
                // The auction runs only while the state orders before BIDED and at least one entry
                // exists; for example, INIT with no entries returns without running it.
                if (currentState.compareTo(AdShowState.BIDED) < 0 && !waterfall.entries.isEmpty()) {
                    waterfall.runAuction(true);
                }
                return UnitValue.INSTANCE;
            default:
                ResultUtils.throwOnFailure(obj);
                try {
                    // A blocking lookup; any exception it throws is printed and swallowed, so the
                    // body still returns unit.
                    AdvertisingIdClient.Info advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo((Context) this.target);
                    String advId = advertisingInfo.getId();
                    // A null id skips the write.
                    if (advId != null) {
                        PreferenceWriter.insert(AdMessages.key(""), advId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return UnitValue.INSTANCE;
        }
    }
}
