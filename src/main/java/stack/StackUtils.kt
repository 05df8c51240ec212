package stack

import org.json.JSONArray
import org.json.JSONObject

/** Stack trace texts for crash reports. */
object StackUtils {
    /** One "at frame" line a frame. */
    @JvmStatic
    fun format(frames: Array<StackTraceElement>): String {
        val builder = StringBuilder()
        for (frame in frames) builder.append("\tat ").append(frame).append('\n')
        return builder.toString()
    }

    /** The stacks of every live thread except [skipName]'s: thread name and stack. */
    @JvmStatic
    fun allThreadStacks(skipName: String?): JSONArray {
        val array = JSONArray()
        for ((thread, frames) in Thread.getAllStackTraces()) {
            if (thread.name == skipName || frames.isEmpty()) continue
            array.put(JSONObject().put("thread_name", thread.name).put("thread_stack", format(frames)))
        }
        return array
    }
}
