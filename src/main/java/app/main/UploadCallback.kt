package app.main

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import reports.ErrorReport
import java.io.File

/** Deletes the sent reports (error reports, kind 1, or ANR reports, kind 0) once the upload has succeeded. */
class UploadCallback(val reports: List<*>, val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (response.error != null || response.jsonObject?.optBoolean("success") != true) return
        val dir = ReportFiles.getReportDir() ?: return
        for (report in reports) {
            val name = when (report) {
                is ErrorReport -> report.filename
                is AnrReport -> report.filename
                else -> null
            } ?: continue
            File(dir, name).delete()
        }
    }
}
