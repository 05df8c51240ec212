package app.config;

import app.continuation.ContinuationRef;
import app.core.UnitValue;
import app.flow.ValueCollector;

public final class NoOpEmitter implements ValueCollector {

    public static final NoOpEmitter INSTANCE = new NoOpEmitter();

    @Override
    public final Object emit(Object obj, ContinuationRef continuation) {
        return UnitValue.INSTANCE;
    }
}
