package app.main

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import reports.ErrorReport
import java.io.File

/** Deletes the sent reports once the upload has succeeded. */
class UploadCallback(val reports: List<Any>, val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (response.error != null || response.jsonObject?.optBoolean("success") != true) return
        val dir = ReportFiles.getReportDir() ?: return
        for (report in reports) {
            val name = (if (report is AnrReport) report.filename else (report as ErrorReport).filename) ?: continue
            File(dir, name).delete()
        }
    }
}
