package listing

/** The outcome of listing a folder: [success], else the [error]; [value] is the file names. */
class ListingResult(@JvmField val success: Boolean, @JvmField val error: Any?, @JvmField val value: Any?)
