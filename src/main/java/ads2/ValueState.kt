package ads2

/** A state holder of the ad renderer: its current value. */
interface ValueState {
    val value: Any?
}
