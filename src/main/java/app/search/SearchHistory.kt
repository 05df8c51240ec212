package app.search

/** A value that the screen shows, replaced as a whole with [setValue]. */
class SearchHistory(private var current: Any? = null) {
    fun getValue(): Any? = current

    fun setValue(value: Any?) {
        current = value
    }
}
