package player

import androidx.lifecycle.Observer

/** Runs [action] on every change of the observed value. */
class ObserverAdapter(private val kind: Int, private val action: Runnable) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        action.run()
    }
}
