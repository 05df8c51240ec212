/*
 * Adapts a Kotlin function to a LiveData Observer, passing each emitted value straight to it and
 * discarding its Unit result.
 */
package player;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands every change of the observed value to action. */
public final class ObserverAdapter implements Observer<Object> {
    private final int kind;
    private final Function1<Object, Unit> action;

    public ObserverAdapter(int kind, Function1<Object, Unit> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onChanged(Object value) {
        // LiveData calls onChanged on the main thread, so action runs there too.
        action.invoke(value);
    }
}
