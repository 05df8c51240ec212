/*
 * Adds common parameters to a mutable map: types 0 through 12 copy each entry to the top level,
 * and any other type nests the whole map under one key.
 */
package ads.reporting

class CommonParamsAppender(private val commonParams: Map<String, Any?>, private val appendType: Int) :
    (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        when (appendType) {
            in 0..12 -> {
                params.putAll(commonParams)
            }
            else -> {
                params["mali"] = commonParams
            }
        }
    }
}
