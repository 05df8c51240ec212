package httpclient

/** Which responses are retried; [kind] picks the rule (20 and 21: the media downloads' rules). */
class RetryPredicate(@JvmField val kind: Int)
