package httpcall

/** Throwable helpers of the call adapters. */
object Throwables {
    /** Rethrows what no caller should swallow: virtual machine errors, thread death and linkage errors. */
    @JvmStatic
    fun throwIfFatal(t: Throwable) {
        when (t) {
            is VirtualMachineError -> throw t
            is ThreadDeath -> throw t
            is LinkageError -> throw t
        }
    }
}
