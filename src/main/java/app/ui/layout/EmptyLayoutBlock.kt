package app.ui.layout

/**
 * Singleton placement block that places nothing.
 */
object EmptyLayoutBlock : (Placement2) -> Unit {
    /**
     * The body is empty, so invoking this block places no children.
     */
    override operator fun invoke(scope: Placement2) {
    }
}
