package ad.sdk.support

/** A request for one ad resource: its key, as the downloaders name it. */
typealias ResourceRequest = ImageKey
