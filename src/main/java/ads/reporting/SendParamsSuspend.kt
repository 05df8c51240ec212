/*
 * Emits what the current config state returns when asked to request the given parameters, with no
 * changes to them.
 */
package ads.reporting

import kotlinx.coroutines.flow.FlowCollector

class SendParamsSuspend(private val params: Map<String, Any?>) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(AdEventReporter.configStateFlow.value.request(params))
    }
}
