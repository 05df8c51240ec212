// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.internal.controller;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A command of the controller to its element named [target] of type [type]; the stand-in renders none. */
public abstract class ElementCommand implements Function2<Object, Object, Object> {
    final h controller;
    final String target;
    final String command;
    final Class<?> type;
    final String typeName;

    ElementCommand(h controller, String target, String command, Class<?> type, String typeName) {
        this.controller = controller;
        this.target = target;
        this.command = command;
        this.type = type;
        this.typeName = typeName;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
