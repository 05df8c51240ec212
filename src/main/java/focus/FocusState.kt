package focus

/** Where a focus target stands: focused itself, holding a focused child, captured, or not focusable. */
enum class FocusState {
    Active, ActiveParent, Captured, Deactivated, DeactivatedParent, Inactive;

    /** Whether the target itself has the focus. */
    fun isFocused(): Boolean = this == Active || this == Captured
}
