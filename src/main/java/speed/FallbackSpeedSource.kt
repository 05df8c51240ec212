package speed

/** Playback speeds: the default one, the fallback one, and which speeds are supported. */
interface FallbackSpeedSource {
    fun getDefaultSpeed(): Float

    fun getFallbackSpeed(): Float

    fun isSupportedSpeed(v: Float): Boolean

    fun isValueChanged(progress: Float): Boolean
}
