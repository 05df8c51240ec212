package source

/** Names a media period: the [periodUid] of its period, its window and its [sequenceNumber]. */
class PeriodId(@JvmField val periodUid: Any?, @JvmField val windowSequenceNumber: Long, @JvmField val sequenceNumber: Long) {
    /** The same id for the period [uid]. */
    fun withPeriodUid(uid: Any?): PeriodId =
        if (uid == periodUid) this else PeriodId(uid, windowSequenceNumber, sequenceNumber)

    override fun equals(other: Any?): Boolean =
        other is PeriodId && other.periodUid == periodUid && other.windowSequenceNumber == windowSequenceNumber &&
            other.sequenceNumber == sequenceNumber

    override fun hashCode(): Int = ((periodUid?.hashCode() ?: 0) * 31 + windowSequenceNumber.hashCode()) * 31 + sequenceNumber.hashCode()
}
