package crash

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray

/** Sends the saved crash reports, up to five, the newest first; each is deleted once the server took it. */
object CrashReportSender {
    private const val MAX_REPORTS = 5

    @JvmStatic
    fun sendReports() {
        val reports = InstrumentUtility.listExceptionReportFiles()
            .map { InstrumentData.Builder.load(it) }
            .filter { it.isValid }
            .sortedWith { a, b -> a.compareTo(b) }
            .take(MAX_REPORTS)
        if (reports.isEmpty()) return
        val payload = JSONArray()
        reports.forEach { payload.put(it) }
        InstrumentUtility.sendReports("crash_reports", payload, GraphRequest.Callback { response ->
            if (response.error == null && response.jsonObject?.optBoolean("success") == true) {
                reports.forEach { it.clear() }
            }
        })
    }
}
