package focus

/** The modifiers that make a node a focus target. */
object FocusModifiers {
    /** Marks a node as a focus target. */
    @JvmField
    val focusTarget: Any = FocusModifiers
}
