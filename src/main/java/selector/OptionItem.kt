package selector

/** One choice of an option sheet: its label, its value, and whether it is the chosen one. */
class OptionItem(@JvmField val label: String, @JvmField val value: Int?, @JvmField var selected: Boolean = false)
