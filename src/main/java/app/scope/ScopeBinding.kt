/*
 * Links bindings into a parent chain: addListener asks the processor for the binding tied to this
 * key and stores it as parent, and matches accepts a config when this filter or any ancestor's
 * filter returns true.
 */
package app.scope

import Callbacks.ContentLambda
import predicate.RegionFilter
import region.RegionConfig
import adapter.CallbackAdapter
import app.ads.listener.AdEventSource
import app.ads.listener.AdProcessor
import app.ads.listener.KeyValueEntry

class ScopeBinding(
    filter: RegionFilter?,
    override val key: CallbackAdapter,
) : AdEventSource, KeyValueEntry {
    override val value: Any get() = this

    val filter: ContentLambda? = filter

    var parent: ScopeBinding? = null

    fun isScopeBound(): Boolean {
        return parent != null
    }

    override fun addListener(scope: AdProcessor) {
        this.parent = scope.process(this.key) as ScopeBinding?
    }

    fun matches(config: RegionConfig): Boolean {
        if (filter?.invoke(config) == true) {
            return true
        }
        return parent?.matches(config) ?: false
    }

}
