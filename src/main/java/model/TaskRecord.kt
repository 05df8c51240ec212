package model

/**
 * A record of the SDK layer, by [kind]: 21 an error (its code, message and cause), 25 a file
 * request (its store, file name and runtime context).
 */
class TaskRecord(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val extra: Any?,
) {
    /** The record as one log line: the code, the message and the cause. */
    fun toMessage(): String = buildString {
        append(primary)
        if (secondary != null) append(": ").append(secondary)
        if (extra is Throwable) append(" (").append(extra).append(')')
    }
}
