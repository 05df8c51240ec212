package httpclient

/** A check that a client runs on each response; [kind] picks the check, [config] its settings. */
class ResponseCheck(@JvmField val kind: Int, @JvmField val config: Any?)
