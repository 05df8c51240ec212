// Stand-in for a type of AndroidX WorkManager under the made-up name that the app's merged classes name;
// workrequest.WorkRequestBuilder turns it into the real WorkManager type. Called members only.
package androidx.work

/** A work's input data: its [values] by key. */
class IHII_2(@JvmField val values: Map<String, Any?>) {
    /** The real data. */
    fun toData(): Data = Data.Builder().putAll(values).build()
}
