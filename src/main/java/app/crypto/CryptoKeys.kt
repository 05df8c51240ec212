package app.crypto

/** Marks that a waterfall's first round has ended: an ad is ready, or none could load. */
class CryptoKeys {
    @JvmField
    var completed = false

    /** The same mark, under the name the load listener sets it by. */
    var loaded: Boolean
        get() = completed
        set(value) {
            completed = value
        }
}
