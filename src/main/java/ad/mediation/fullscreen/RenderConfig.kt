/*
 * Holds immutable full-screen render settings, with data-class equality and copy, while toString
 * labels the values as Coral.
 */
package ad.mediation.fullscreen

import adtype.ShareAdType as InterstitialAdLoader

data class RenderConfig(
    val renderType: InterstitialAdLoader,
    val clickArea: Int,
    val countDown: Int,
    val countDownDelayMs: Int
) {
    override fun toString(): String {
        return "Coral(renderType=" + renderType + ", clickArea=" + clickArea + ", countDown=" + countDown +
                ", countDownDelayMs=" + countDownDelayMs + ")"
    }
}
