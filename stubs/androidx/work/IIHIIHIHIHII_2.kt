// Stand-in for a type of AndroidX WorkManager under the made-up name that the app's merged classes name;
// workrequest.WorkRequestBuilder turns it into the real WorkManager type. Called members only.
package androidx.work

/** Builds a work's input data. */
class IIHIIHIHIHII_2 {
    private val values = LinkedHashMap<String, Any?>()

    /** Puts [value] under [key]. */
    fun IIIIIHI(value: Any?, key: String): IIHIIHIHIHII_2 {
        values[key] = value
        return this
    }

    /** The data built. */
    fun IHIHHHIH(): IHII_2 = IHII_2(LinkedHashMap(values))
}
