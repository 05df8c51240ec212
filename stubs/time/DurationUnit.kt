// Stand-in for an SDK helper under a made-up name that the merged classes use. Called members only.
package time

import java.util.concurrent.TimeUnit

/** A unit of duration and its TimeUnit. */
enum class DurationUnit(@JvmField val timeUnit: TimeUnit) {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS)
}
