package mapping

import androidx.media3.common.text.Cue

/** Maps one value to another by [kind]; kind 12 turns a subtitle cue into its serializable Bundle. */
class BundleMapper(@JvmField val kind: Int) {
    fun apply(value: Any?): Any? = when (kind) {
        12 -> (value as Cue).toSerializableBundle()
        else -> value
    }
}
