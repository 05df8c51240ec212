package host

/** Ends strings that are built from parts. */
object TextJoin {
    @JvmStatic
    fun finish(builder: StringBuilder, vararg parts: Any?): String {
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
