/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value straight to it.
 */
package app.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val kind: Int, val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of one function compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function as Function<*>
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
