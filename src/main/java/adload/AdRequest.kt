package adload

/** A request for an ad of one placement. */
class AdRequest(@JvmField val placementId: String)
