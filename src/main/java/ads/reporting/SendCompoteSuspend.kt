package ads.reporting

import java.util.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports an event only for the share of calls set by its matching sample rate.
 */
class SendCompoteSuspend(private val params: Map<String, Any?>) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val newParams = params.toMutableMap()
        try {
            val compote = newParams["compote"].toString()
            // Sampling applies only when "compote" names an event listed in the rates.
            val compoteRate = if (compote.isNotEmpty() && AdEventReporter.tbaRates != null && AdEventReporter.tbaRates!!.isNotEmpty()) {
                AdEventReporter.tbaRates!!.firstOrNull { it.event_name.equals(compote) }
            } else null
            if (compoteRate != null) {
                // Draws 1..100 inclusive; a rate of 0.3 gives 30, so 30 of 100 draws pass.
                val randomValue = Random().nextInt(100) + 1
                val sampleRate = (compoteRate.sample_rate ?: 1f) * 100
                // A missing rate counts as 1, so every call is reported.
                newParams["torrance>tba_rate"] = compoteRate.sample_rate ?: 1f
                // Events with a sample rate are only reported for that share of calls
                if (randomValue > sampleRate) {
                    return
                }
            }
            collector.emit(AdEventReporter.configStateFlow.value.request(newParams))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Reporting failures are ignored
        }
    }
}
