package reporting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The time stamps in crash file names. */
object TimeFormat {
    @JvmStatic
    fun format(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(Date(timeMillis))
}
