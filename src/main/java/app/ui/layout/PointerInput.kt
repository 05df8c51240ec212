package app.ui.layout

/** A laid-out element's coordinates: its [size], width in the high and height in the low 32 bits. */
interface PointerInput {
    val size: Long
}
