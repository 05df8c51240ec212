package images

/** Marks an image that can be drawn in a draw scope. */
interface ImageBitmap
