package syvanix.player

/** Keeps the values that could not be sent yet, to be sent with the next upload. */
class CloudDbHelper {
    @JvmField
    val pending = ArrayList<String>()

    fun store(data: String) {
        pending.add(data)
    }
}
