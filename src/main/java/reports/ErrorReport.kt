package reports

/** One stored error report: its file name, when it happened and its message. */
class ErrorReport {
    @JvmField
    var filename: String? = null

    @JvmField
    var timestamp: Long? = null

    @JvmField
    var message: String? = null

    override fun toString(): String = "{\"timestamp\":$timestamp,\"error_message\":${org.json.JSONObject.quote(message ?: "")}}"
}
