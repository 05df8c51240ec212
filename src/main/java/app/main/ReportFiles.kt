package app.main

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/** The error reports that the app keeps in its cache folder until they are sent. */
object ReportFiles {
    /** The folder of the reports, made when missing; null when it cannot be made. */
    @JvmStatic
    fun getReportDir(): File? {
        val dir = File(FacebookSdk.getApplicationContext().cacheDir, "instrument")
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /** The report stored under [name], or null when it is missing or no JSON object. */
    @JvmStatic
    fun readFile(name: String): JSONObject? {
        val file = File(getReportDir() ?: return null, name)
        return try {
            JSONObject(file.readText())
        } catch (e: Exception) {
            null
        }
    }

    /** Sends the reports under [type] through the Facebook SDK's graph request; [callback] hears the result. */
    @JvmStatic
    fun sendReports(type: String, reports: JSONArray, callback: GraphRequest.Callback) {
        val params = JSONObject()
        params.put(type, reports.toString())
        GraphRequest.newPostRequest(null, FacebookSdk.getApplicationId() + "/instruments", params, callback)
            .executeAsync()
    }
}
