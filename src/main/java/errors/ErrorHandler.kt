package errors

/** Handles the errors of an SDK-layer service. */
open class ErrorHandler
