package report

/** Hears that the user reported an ad, with the reason or null. */
fun interface ReportListener {
    fun onReported(reason: String?)
}
