package looper

import android.os.Message
import org.json.JSONArray
import org.json.JSONObject

/** Keeps the last messages that the main looper ran, for crash reports. */
class LooperMonitor {
    /** One message: its target, what, and when it started and ended (uptime, ms; -1 while running). */
    class Record(@JvmField val target: String?, @JvmField val what: Int, @JvmField val start: Long, @JvmField var end: Long) {
        /** The record as JSON. */
        fun toJson(): JSONObject = JSONObject().put("target", target).put("what", what).put("start", start).put("end", end)
    }

    private val history = ArrayDeque<Record>()
    private var current: Record? = null

    @Synchronized
    fun onStart(message: Message, uptime: Long) {
        current = Record(message.target?.javaClass?.name, message.what, uptime, -1L)
    }

    @Synchronized
    fun onEnd(uptime: Long) {
        val record = current ?: return
        record.end = uptime
        history.addLast(record)
        if (history.size > LIMIT) history.removeFirst()
        current = null
    }

    @Synchronized
    fun historyMessages(): JSONArray {
        val array = JSONArray()
        for (record in history) array.put(record.toJson())
        return array
    }

    /** The message running at [uptime], or an empty record when none is. */
    @Synchronized
    fun currentMessage(uptime: Long): Record = current ?: Record(null, 0, uptime, uptime)

    companion object {
        const val LIMIT = 50

        @JvmField
        val instance = LooperMonitor()
    }
}
