/*
 * Suspend lambda that looks up the device advertising id through Google Play services and returns
 * it as a string. invoke builds a fresh instance through create, which stores the scope in input,
 * then runs invokeSuspend with a unit result. The body never suspends: it calls the client
 * directly and returns the id.
 */
package app.config;

import app.continuation.ContinuationRef;
import app.core.FailureResult;
import app.core.UnitValue;
import app.functions.BinaryFunction;
import app.intrinsics.SuspendState;
import app.runtime.RuntimeSupport;
import app.scope.CoroutineScopeRef;
import app.suspend.SuspendLambdaBase;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdFetcher extends SuspendLambdaBase implements BinaryFunction {

    public AdvertisingIdFetcher(int arity, ContinuationRef continuation) {
        super(arity, continuation);
    }

    @Override
    public final ContinuationRef create(Object receiver, ContinuationRef continuation) {
        AdvertisingIdFetcher fetcher = new AdvertisingIdFetcher(2, continuation);
        fetcher.input = receiver;
        return fetcher;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((AdvertisingIdFetcher) create((CoroutineScopeRef) param1, (ContinuationRef) param2)).invokeSuspend(UnitValue.INSTANCE);
    }

    // Reads the advertising id; a failure or a missing id gives an empty string
    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        RuntimeSupport.checkResult($result);

        CoroutineScopeRef scope = (CoroutineScopeRef) input;

        Object raw;
        try {
            // getAdvertisingIdInfo blocks and may not run on the main thread; any exception it
            // throws lands in the catch below.
            raw = AdvertisingIdClient.getAdvertisingIdInfo(RuntimeSupport.appContext()).getId();
        } catch (Throwable t) {
            raw = RuntimeSupport.failure(t);
        }

        String result = (String) (raw instanceof FailureResult ? null : raw);

        return result == null ? "" : result;
    }

    public Object input;
}
