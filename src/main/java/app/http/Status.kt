package app.http

/** An HTTP status: its code [value] and reason phrase. */
class Status(@JvmField val value: Int, @JvmField val description: String) {
    override fun equals(other: Any?): Boolean = other is Status && other.value == value

    override fun hashCode(): Int = value

    override fun toString(): String = "$value $description"

    companion object {
        /** 204: a response that has no body. */
        @JvmField
        val EMPTY_A = Status(204, "No Content")

        /** 304: a response that has no body. */
        @JvmField
        val EMPTY_B = Status(304, "Not Modified")

        private val known = listOf(
            Status(100, "Continue"), Status(101, "Switching Protocols"), Status(200, "OK"),
            Status(201, "Created"), Status(202, "Accepted"), EMPTY_A, Status(206, "Partial Content"),
            Status(301, "Moved Permanently"), Status(302, "Found"), Status(303, "See Other"), EMPTY_B,
            Status(307, "Temporary Redirect"), Status(308, "Permanent Redirect"), Status(400, "Bad Request"),
            Status(401, "Unauthorized"), Status(403, "Forbidden"), Status(404, "Not Found"),
            Status(405, "Method Not Allowed"), Status(408, "Request Timeout"), Status(409, "Conflict"),
            Status(429, "Too Many Requests"), Status(500, "Internal Server Error"), Status(502, "Bad Gateway"),
            Status(503, "Service Unavailable"), Status(504, "Gateway Timeout"),
        )

        /** The known statuses by code. */
        @JvmField
        val byValue: Map<Int, Status> = known.associateBy { it.value }
    }
}
