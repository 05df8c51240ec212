package impression

import trackingevent.ImpressionData

/** Told when an ad's viewable impression is counted. */
interface ImpressionListener {
    fun onViewableImpression(timestamp: Long, data: ImpressionData)
}
