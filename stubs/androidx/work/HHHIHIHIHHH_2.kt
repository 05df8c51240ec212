// Stand-in for a type of AndroidX WorkManager under the made-up name that the app's merged classes name;
// workrequest.WorkRequestBuilder turns it into the real WorkManager type. Called members only.
package androidx.work

/** A network type that a work needs, with the real [NetworkType]. */
enum class HHHIHIHIHHH_2(@JvmField val type: NetworkType) {
    NOT_REQUIRED(NetworkType.NOT_REQUIRED),
    CONNECTED(NetworkType.CONNECTED),
}
