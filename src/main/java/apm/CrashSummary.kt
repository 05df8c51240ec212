package apm

/** What identifies a crash: the signature of its stack. */
class CrashSummary(val signature: String?) {
    override fun toString(): String = signature ?: ""
}
