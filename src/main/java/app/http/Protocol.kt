package app.http

/** An HTTP protocol version. */
class Protocol(@JvmField val name: String, @JvmField val major: Int, @JvmField val minor: Int) {
    override fun toString(): String = "$name/$major.$minor"

    companion object {
        /** HTTP/1.1, which HttpURLConnection speaks. */
        @JvmField
        val spCheckNotStore = Protocol("HTTP", 1, 1)
    }
}
