package track

/** The analytics pipe's settings for one app. */
class TrackConfig(@JvmField val appId: String?)
