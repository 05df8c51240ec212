package upload

import core.TrackModule

/** Uploads one checked event of [appId]; this app has no analytics pipe server, so it stays in the TrackModule. */
class UploadJob(
    private val appId: String?,
    private val projectId: String?,
    private val eventName: String?,
    private val json: String,
    private val topic: String?,
    private val key: String?,
    private val params: Map<*, *>?,
) : Runnable {
    override fun run() {
        TrackModule.getInstance().add(TrackModule.Record(topic, key, eventName, json, params, true))
    }
}
