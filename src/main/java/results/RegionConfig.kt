package results

/** A registration that can be released once; [onRelease] undoes it. */
class RegionConfig(private val onRelease: Runnable?) {
    @JvmField
    var released = false

    fun release() {
        if (released) return
        released = true
        onRelease?.run()
    }
}
