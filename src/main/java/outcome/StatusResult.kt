package outcome

import errors.FiveError

/** A status: [success], the [error] when it failed, and a [value]. */
class StatusResult(@JvmField val success: Boolean, @JvmField val error: FiveError?, @JvmField val value: Any?)
