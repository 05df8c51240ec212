package image.size

/** How an image fits its target size: wholly inside it (FIT) or covering it (FILL). */
enum class ScaleMode { FILL, FIT }
