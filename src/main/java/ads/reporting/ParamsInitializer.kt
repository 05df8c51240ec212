/*
 * Type 0 nests the parameters under the event name; any other type stores the name under one key
 * and copies the parameters to the top level.
 */
package ads.reporting

class ParamsInitializer(private val eventName: String, private val paramsMap: Map<String, Any?>, private val paramType: Int) :
    (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        when (paramType) {
            0 -> {
                params[eventName] = paramsMap
            }
            else -> {
                params["compote"] = eventName
                params.putAll(paramsMap)
            }
        }
    }
}
