package ui

/** Changes each retried media request for its [owner], the downloader (kinds 9 and 10). */
class RetryRequestAction(@JvmField val owner: Any, @JvmField val kind: Int)
