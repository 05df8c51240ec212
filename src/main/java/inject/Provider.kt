package inject

/** Makes the value it provides, each time it is asked. */
interface Provider {
    fun get(): Any
}
