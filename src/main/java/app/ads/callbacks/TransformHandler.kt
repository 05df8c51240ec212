package app.ads.callbacks

/** A plugin of the HTTP client, as its configuration registers it: by its key. */
interface TransformHandler {
    val key: Any
}
