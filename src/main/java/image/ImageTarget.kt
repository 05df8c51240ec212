package image

/** Where a loaded image goes. */
interface ImageTarget
