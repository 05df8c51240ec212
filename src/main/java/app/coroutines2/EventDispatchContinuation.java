/*
 * Runs as a two-argument suspend lambda that dispatches one event without ever suspending. invoke
 * builds a fresh instance through create and runs invokeSuspend with Unit. invokeSuspend first
 * passes the event type and arguments, as one list, to a check on the event bus; a true result
 * ends the call. Otherwise it looks up the EventTaskParams list stored for the type, keeps the
 * entries whose state groups fail a second check, and hands each kept entry to a third helper with
 * its own copy of the arguments.
 */
package app.coroutines2;

import app.callbacks.ArrayUtils2;
import app.callbacks.ListUtils;

import continuation.Continuation2;

import Callbacks.BinaryFunction;

import AnalyticsEvents.UnitValue;

import lambdas.SuspendLambdaBase;

import io.bidmachine.rendering.internal.event.c;
import io.bidmachine.rendering.internal.event.e;
import io.bidmachine.rendering.model.EventTaskParams;
import io.bidmachine.rendering.model.EventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EventDispatchContinuation extends SuspendLambdaBase implements BinaryFunction {

    public final io.bidmachine.rendering.internal.event.c eventBus;
    public final java.lang.Object[] arguments;
    public final io.bidmachine.rendering.model.EventType type;

    public EventDispatchContinuation(c eventBus, Object[] arguments, EventType type, Continuation2 completion) {
        super(2, completion);
        this.eventBus = eventBus;
        this.arguments = arguments;
        this.type = type;
    }

    @Override
    public final Continuation2 create(Object scope, Continuation2 continuation) {
        return new EventDispatchContinuation(eventBus, arguments, type, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call works on a new instance bound to the given continuation, while the bus,
        // arguments and type are carried over from this one.
        return ((EventDispatchContinuation) create(scope, (Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object internalResult) {
        suspension.CoroutineSingletons internalResult2 = suspension.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultUtils.throwOnFailure(internalResult);
        e eventFilter = c.a(eventBus);
        ArrayList arrayList = ListUtils.toArrayList(ArrayUtils2.toList(arguments));
        // The type goes in front, so for arguments [x, y] the list checked is [type, x, y].
        arrayList.add(0, type);
        // When this check returns true, no task for the event is run.
        if (eventFilter.a(arrayList)) {
            return UnitValue.INSTANCE;
        }
        List<EventTaskParams> list = (List) c.c(eventBus).get(type);
        if (list != null) {
            // An empty list is treated like a missing one, so nothing is dispatched.
            if (list.isEmpty()) {
                list = null;
            }
            if (list != null) {
                // Matching entries are collected first and dispatched in a second loop, so every
                // state-group check runs before any dispatch call.
                ArrayList<EventTaskParams> arrayList2 = new ArrayList<>();
                for (EventTaskParams eventTaskParams : list) {
                    if (!c.d(eventBus).a(eventTaskParams.getStateGroups())) {
                        arrayList2.add(eventTaskParams);
                    }
                }
                for (EventTaskParams eventTaskParams2 : arrayList2) {
                    // Each dispatch gets a fresh copy of the arguments array, so replacing
                    // elements in one copy doesn't reach the next receiver or this instance's
                    // field.
                    c.b(eventBus).a(type, eventTaskParams2, Arrays.copyOf(arguments, arguments.length));
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
