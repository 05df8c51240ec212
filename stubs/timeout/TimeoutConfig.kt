// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package timeout

/** Timeouts of a request in milliseconds, null for none. */
class TimeoutConfig {
    @JvmField
    var requestTimeoutMillis: Long? = null

    companion object {
        @JvmStatic
        fun checkTimeoutValue(value: Long?): Long? {
            require(value == null || value > 0) { "Only positive timeout values are allowed, for infinite timeout use HttpTimeout.INFINITE_TIMEOUT_MS" }
            return value
        }
    }
}
