package core

/**
 * Keeps the tracked events until they are uploaded. This app has no analytics pipe server, so they
 * stay here ([records], oldest first, at most [LIMIT]).
 */
class TrackModule private constructor() {
    /** One tracked event. */
    class Record(
        @JvmField val topic: String?,
        @JvmField val key: String?,
        @JvmField val eventName: String?,
        @JvmField val data: String?,
        @JvmField val params: Map<*, *>?,
        @JvmField val realtime: Boolean,
    )

    @JvmField
    val records = ArrayList<Record>()

    @Synchronized
    fun add(record: Record) {
        if (records.size >= LIMIT) records.removeAt(0)
        records.add(record)
    }

    companion object {
        const val LIMIT = 500
        private val instance = TrackModule()

        @JvmStatic
        fun getInstance(): TrackModule = instance
    }
}
