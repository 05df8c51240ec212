package app.request

/** The error sink of the interstitials' requests: the SDK's one. */
open class AdRequestFactory : callback.ErrorCallback()
