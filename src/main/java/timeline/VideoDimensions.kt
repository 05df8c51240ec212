package timeline

/** A video's size in pixels. */
data class VideoDimensions(val width: Int, val height: Int)
