// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package adcontent

/** The view factory of an ad's content: calls [content] with the context and [viewModel]. */
class AdContentLambdas(@JvmField val id: Int, @JvmField val content: Function2<*, *, *>, @JvmField val viewModel: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: Any?): Any? = (content as Function2<Any?, Any?, Any?>).invoke(context, viewModel)
}
