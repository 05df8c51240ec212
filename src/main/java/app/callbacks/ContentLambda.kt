package app.callbacks

/** A one-argument callback that the app's Java classes implement and invoke as a Kotlin function. */
interface ContentLambda : (Any?) -> Any?
