/*
 * Collector that saves a source flag through NovelMsgCompanion for each emitted value: "1" when it
 * equals "radium", "2" for anything else.
 */
package app.config;

import app.continuation.ContinuationRef;
import app.core.UnitValue;
import app.flow.ValueCollector;

public final class RadiumEventEmitter implements ValueCollector {

    public static final RadiumEventEmitter INSTANCE = new RadiumEventEmitter();

    @Override
    public final Object emit(Object obj, ContinuationRef continuation) {
        // Emitted values must not be null, since equals is called on them.
        if (obj.equals("radium")) {
            NovelMsgCompanion.INSTANCE.getClass();
            NovelMsgCompanion.saveSourceFlag("1");
        } else {
            NovelMsgCompanion.INSTANCE.getClass();
            NovelMsgCompanion.saveSourceFlag("2");
        }
        return UnitValue.INSTANCE;
    }
}
