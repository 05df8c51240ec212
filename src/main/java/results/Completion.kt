package results

/** The value a finished task completes with. */
object Completion
