package app.novel

/**
 * A function object whose work is picked by [kind]: kind 14 turns a tag value into its text; kind
 * 22 gives the fields of the home feed reset event ([fields]), which has none beyond the common
 * parameters.
 */
class MultiCaseLambda(@JvmField val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(value: Any?): CharSequence = value.toString()

    fun fields(): Map<String, Any> = emptyMap()
}
