/*
 * Adapts ComposableRenderer.render to a two-argument function that receives a ComposerScope and a
 * number, forwarding that composer along with the values captured at construction.
 */
package ads.core2

import composables.ComposableRenderer
import composition.ComposerScope
import kotlin.jvm.internal.Lambda
import modifiers.LayoutModifier
import rendering.PainterState

internal class ComposableInvoker(
    private val tag: String,
    private val style: LayoutModifier,
    private val scope: PainterState,
    private val content: (Any?) -> Any?,
    private val flag: Int,
    private val enabled: Boolean,
    private val width: Int,
    private val changed: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, arg1: Any?): Any? {
        val composer = scope as ComposerScope
        val value = (arg1 as Number).toInt()
        // Forces the lowest bit on in the changed mask, so changed 4 becomes 5 and 5 stays 5.
        val mask = changed or 1
        ComposableRenderer.render(
            tag,
            style,
            this.scope,
            content,
            flag,
            enabled,
            width,
            composer,
            mask
        )
        return Unit
    }
}
