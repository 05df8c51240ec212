package instrument

import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.io.FilenameFilter

/**
 * Picks the report files of one kind by their name: 2 the crash-shield reports, any other kind
 * the crash reports (name: the kind's prefix, a timestamp, ".json").
 */
class ReportFileFilter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        val prefix = if (kind == 2) InstrumentUtility.CRASH_SHIELD_PREFIX else InstrumentUtility.CRASH_REPORT_PREFIX
        return Regex("^${Regex.escape(prefix)}[0-9]+\\.json$").matches(name)
    }
}
