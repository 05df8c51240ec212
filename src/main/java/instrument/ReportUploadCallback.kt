package instrument

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData

/** Deletes the uploaded [report] once the server has taken it. [kind] is the caller's case. */
class ReportUploadCallback(private val report: InstrumentData, @JvmField val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (response.error == null && response.jsonObject?.optBoolean("success") == true) {
            report.clear()
        }
    }
}
