package errors

import five.ErrorCode

/** An ad SDK error: the [domain] number, its [code], a [detail] text and the [cause]. */
class FiveError(@JvmField val domain: Int, @JvmField val code: ErrorCode, @JvmField val detail: String?, @JvmField val cause: Throwable?) {
    override fun toString(): String = "FiveError(domain=$domain, code=$code, detail=$detail, cause=$cause)"
}
