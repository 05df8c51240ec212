// Stand-in for a type of AndroidX WorkManager under the made-up name that the app's merged classes name;
// workrequest.WorkRequestBuilder turns it into the real WorkManager type. Called members only.
package androidx.work

/** A backoff policy, with the real [BackoffPolicy]. */
enum class IHIHHHIH_2(@JvmField val policy: BackoffPolicy) {
    EXPONENTIAL(BackoffPolicy.EXPONENTIAL),
    LINEAR(BackoffPolicy.LINEAR),
}
