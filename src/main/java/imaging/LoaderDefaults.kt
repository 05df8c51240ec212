package imaging

/** The request settings that an image loader starts from. */
data class LoaderDefaults(val allowHardware: Boolean = true, val crossfadeMillis: Int = 0) {
    companion object {
        @JvmField
        val DEFAULT = LoaderDefaults()
    }
}
