package clickhandling

/** Hears a click's errors: they are logged under [source], with [tracker] as the detail. */
class ErrorListener(@JvmField val source: String, @JvmField val tracker: Any?)
