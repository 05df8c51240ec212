package sessions

/** Published entries by key. */
open class SessionStore {
    private val published = HashMap<String, Any>()

    @Synchronized
    open fun publish(key: String, value: Any) {
        published[key] = value
    }

    /** The published value of [key], or null. */
    @Synchronized
    open fun lookup(key: String): Any? = published[key]
}
