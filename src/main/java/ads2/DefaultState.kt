package ads2

/** The state that the renderer shows while it has no ad: a fixed value. */
class DefaultState(override val value: Any?) : ValueState
