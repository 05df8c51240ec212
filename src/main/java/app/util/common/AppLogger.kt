package app.util.common

import android.graphics.Bitmap
import androidx.media3.datasource.BitmapUtil

/** Shared helpers of the app's media and logging code. */
object AppLogger {
    /** Decodes the first [length] bytes of [data]; throws media3's ParserException when they are no image. */
    @JvmStatic
    fun decode(data: ByteArray, length: Int): Bitmap = BitmapUtil.decode(data, length, null, -1)

    /** The indices from [start] up to, not including, [end]. */
    @JvmStatic
    fun range(start: Int, end: Int): IntRange = start until end

    /** [value] held within [minimum]..[maximum]. */
    @JvmStatic
    fun constrainSize(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    /** Logs [error] under [tag]; nothing is rethrown. */
    @JvmStatic
    fun logError(error: Throwable, tag: String) {
        android.util.Log.w(tag, error)
    }

    /** Logs [message] as an error under [tag]. */
    @JvmStatic
    fun error(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }
}
