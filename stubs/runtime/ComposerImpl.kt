// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package runtime

import locals.CompositionLocal

/**
 * A composer that keeps remembered values in one slot list read in group order. It draws
 * nothing: nodes are counted, not built.
 */
open class ComposerImpl(@JvmField val applier: Any? = null) : Composer {
    private val slots = ArrayList<Any?>()
    private var slot = 0
    private var depth = 0
    private val locals = HashMap<Any?, Any?>()

    @JvmField
    var inserting: Boolean = true

    @JvmField
    var nodeExpected: Boolean = false

    @JvmField
    var nodeCount: Int = 0

    fun startRestartGroup(key: Int) { depth++ }

    fun endRestartGroup(): RestartScope? {
        depth--
        if (depth == 0) {
            slot = 0
            inserting = false
        }
        return RestartScope()
    }

    fun startReplaceableGroup(key: Int) { depth++ }

    fun startKeyedGroup(key: Int, dataKey: Any?, isNode: Boolean, data: Any?) { depth++ }

    fun end(isNode: Boolean) { depth-- }

    fun startDefaults() {}

    fun endDefaults() {}

    fun isDefaultsInvalid(): Boolean = false

    /** Never skips: every group recomposes. */
    fun isSkipping(): Boolean = false

    fun skipToGroupEnd() {}

    /** True when [value] differs from the one stored at this slot; stores it. */
    fun changed(value: Any?): Boolean {
        val old = nextSlot()
        if (old == value && old !== ComposerDefaults.EMPTY) return false
        updateValue(value)
        return true
    }

    fun rememberedValue(): Any? = nextSlot()

    fun updateRememberedValue(value: Any?) = updateValue(value)

    private fun nextSlot(): Any? = if (slot < slots.size) slots[slot++] else { slot++; ComposerDefaults.EMPTY }

    private fun updateValue(value: Any?) {
        val index = slot - 1
        while (slots.size <= index) slots.add(ComposerDefaults.EMPTY)
        slots[index] = value
    }

    /** The value provided for [local], or its default. */
    fun consume(local: Any?): Any? =
        if (locals.containsKey(local)) locals[local] else (local as? CompositionLocal)?.defaultValue

    fun provide(local: Any?, value: Any?) { locals[local] = value }

    fun startNode() { nodeExpected = true }

    fun createNode(factory: Any?) { nodeCount++ }

    fun useNode() {}

    fun finishNodeSetup() {}
}
