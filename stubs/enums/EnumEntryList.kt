// Stand-in for an SDK helper under a made-up name that the merged classes use. Called members only.
package enums

/** The entries of an enum class as a list. */
class EnumEntryList(private val entries: Array<Enum<*>>) : AbstractList<Enum<*>>() {
    override val size: Int get() = entries.size

    override fun get(index: Int): Enum<*> = entries[index]
}
