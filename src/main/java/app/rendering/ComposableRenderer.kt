package app.rendering

/** Folds the ints that a composable's render is keyed by into one key. */
object ComposableRenderer {
    var key: Int = 0
        private set

    @JvmStatic
    fun feedInt(value: Int) {
        key = key * 31 + value
    }
}
