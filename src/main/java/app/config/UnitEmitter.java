package app.config;

import app.continuation.ContinuationRef;
import app.core.UnitValue;
import app.flow.ValueCollector;

public final class UnitEmitter implements ValueCollector {

    final public static UnitEmitter INSTANCE = new UnitEmitter();

    @Override
    public final Object emit(Object obj, ContinuationRef continuation) {
        return UnitValue.INSTANCE;
    }

}
