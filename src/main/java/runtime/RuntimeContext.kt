package runtime

/** Marks the runtime context that a service is built with. */
interface RuntimeContext {
    /** Where the service's warnings go; null sends them to the log. */
    val reporter: reporting.Reporter? get() = null
}
