package nativedump

/** The process that crashed, by name. */
class CrashProcess(val name: String)
