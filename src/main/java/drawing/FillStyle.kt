package drawing

/** Draws shapes filled. */
object FillStyle
