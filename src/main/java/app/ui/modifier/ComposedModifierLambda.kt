/*
 * Builds one of three modifiers for a composed block, chosen by caseId, and uses remembered values
 * so the same objects survive recomposition. Case 1 remembers a state object, wraps it with block
 * in an EffectCallbackLambda, and composes a new instance of this class with case 2. Case 0
 * remembers an AdLayoutHolder and chains a DBUtil onto the incoming modifier. Any other case
 * remembers a ModifierWrapperFactory keyed on block, runs an effect with it and returns the
 * factory itself.
 */
package app.ui.modifier

import IIHIIHHIH.HHHIIHH_2
import IIHIIHHIH.IIIIHII_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import app.ui.callbacks.EffectCallbackLambda
import wrapper.ModifierWrapperAction
import wrapper.ModifierWrapperFactory

/**
 * Modifier factory for [composed]; [caseId] selects which modifier is built.
 */
class ComposedModifierLambda(val block: Function1<*, *>, val caseId: Int) :
    (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        return when (caseId) {
            1 -> {
                // Each branch opens its own outer group and closes its inner remember group first.
                // Unbalanced or reordered start and end calls would corrupt the composer's slot
                // table.
                composer.startReplaceableGroup(-1741761824)
                // remember { mutable state holding null }
                composer.startReplaceableGroup(-492369756)
                var value = composer.rememberedValue()
                if (value === Composer.Empty) {
                    value = IIIIHII_2.HHIHHIIH(null, HHHIIHH_2.INSTANCE)
                    composer.updateRememberedValue(value)
                }
                composer.endReplaceableGroup()
                val obj = value as MutableState<*>
                var callback1 = EffectCallbackLambda(11,obj, block)
                // The result is built on a bare Modifier, so the incoming modifier is not part of
                // it, and case 2 runs inside that composed modifier's own composition.
                @Suppress("UNCHECKED_CAST")
                val result = Modifier.composed(
                    NoInspectorInfo,
                    ComposedModifierLambda(callback1, 2) as @Composable Modifier.() -> Modifier
                )
                composer.endReplaceableGroup()
                result
            }

            0 -> {
                composer.startReplaceableGroup(-1689569019)
                // remember { AdLayoutHolder() }
                composer.startReplaceableGroup(-492369756)
                var value = composer.rememberedValue()
                if (value === Composer.Empty) {
                    val holder = AdLayoutHolder()
                    // The callback is set only when the holder is first created, not on later
                    // recompositions.
                    holder.callback = EntityInsertionAdapter
                    value = holder
                    composer.updateRememberedValue(value)
                }
                composer.endReplaceableGroup()
                val obj = value as AdLayoutHolder
                val result = modifier.then(DBUtil(obj, block))
                composer.endReplaceableGroup()
                result

            }
            else -> {
                composer.startReplaceableGroup(607036704)
                // remember(block) { ModifierWrapperFactory(block) }
                composer.startReplaceableGroup(1157296644)
                val blockChanged = composer.changed(block)
                var value = composer.rememberedValue()
                // composer.changed is always called, which keeps the slot order fixed. A new block
                // replaces the factory, while the same block reuses it.
                if (blockChanged || value === Composer.Empty) {
                    value = ModifierWrapperFactory(block)
                    composer.updateRememberedValue(value)
                }
                composer.endReplaceableGroup()
                val y1 = value as ModifierWrapperFactory
                IIIIHII_2.IHHI(ModifierWrapperAction(y1, 0), composer)
                composer.endReplaceableGroup()
                y1
            }
        }
    }
}
