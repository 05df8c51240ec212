package app.callbacks

/** The callback shapes that the app's merged classes implement and invoke as Kotlin functions. */
object Callbacks {
    /** A two-argument callback. */
    interface BinaryFunction : (Any?, Any?) -> Any?

    /** A one-argument callback. */
    interface ContentLambda : app.callbacks.ContentLambda
}
