package http

import java.net.HttpURLConnection

/** An open HTTP connection of a given [kind]. */
class ConnectionWrapper(@JvmField val connection: HttpURLConnection, @JvmField val kind: Int)
