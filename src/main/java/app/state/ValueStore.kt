package app.state

/** Holds the latest published value for its readers. */
class ValueStore {
    @Volatile
    var value: Any? = null
        private set

    fun publish(newValue: Any?) {
        value = newValue
    }
}
