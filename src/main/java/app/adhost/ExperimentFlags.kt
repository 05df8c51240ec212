package app.adhost

/** Told when an ad host is ready. */
interface ExperimentFlags {
    fun onSuccess(host: AdHost)
}
