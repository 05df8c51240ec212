// Stand-in for a type of AndroidX WorkManager under the made-up name that the app's merged classes name;
// workrequest.WorkRequestBuilder turns it into the real WorkManager type. Called members only.
package androidx.work

/** The constraints of a work: network, charging, idle, battery, storage, content trigger delays and uris. */
class HHHHI_2(
    @JvmField val networkType: HHHIHIHIHHH_2,
    @JvmField val requiresCharging: Boolean,
    @JvmField val requiresDeviceIdle: Boolean,
    @JvmField val requiresBatteryNotLow: Boolean,
    @JvmField val requiresStorageNotLow: Boolean,
    @JvmField val triggerContentUpdateDelay: Long,
    @JvmField val triggerMaxContentDelay: Long,
    @JvmField val contentUriTriggers: Set<*>,
) {
    /** The real constraints. */
    fun toConstraints(): Constraints = Constraints.Builder()
        .setRequiredNetworkType(networkType.type)
        .setRequiresCharging(requiresCharging)
        .setRequiresDeviceIdle(requiresDeviceIdle)
        .setRequiresBatteryNotLow(requiresBatteryNotLow)
        .setRequiresStorageNotLow(requiresStorageNotLow)
        .build()
}
