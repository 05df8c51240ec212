/*
 * Flow collector that discards each value and finishes at once with Unit, never suspending the
 * producer.
 */
package app.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitEmitter implements FlowCollector {

    final public static UnitEmitter INSTANCE = new UnitEmitter();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }

}
