package adnetwork

/** One ad's revenue in micros, when it was earned, and whether Meta Audience Network served it. */
data class RevenueEntry(val revenueMicros: Long, val timeMillis: Long, val fromFacebook: Boolean)
