package player

import androidx.lifecycle.Observer

/** Hands every change of the observed value to [action]. */
class ObserverAdapter(private val kind: Int, private val action: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        action(value)
    }
}
