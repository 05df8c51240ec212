package viewstate

/** A video view's state: position and total (ms), aspect ratio, whether the control is enabled, muted. */
class ViewState private constructor(
    @JvmField val position: Long,
    @JvmField val total: Long,
    @JvmField val ratio: Float,
    @JvmField val enabled: Boolean,
    @JvmField val muted: Boolean
) {
    companion object {
        @JvmStatic
        fun create(position: Long, total: Long, ratio: Float, enabled: Boolean, muted: Boolean): ViewState =
            ViewState(position, total, ratio, enabled, muted)
    }
}
