package app.ui.carousel

import android.view.View
import com.example.syvanix.view.MyOneClickLis

/**
 * A task that runs from a click, with MyOneClickLis's repeat-click guard, or when called as a
 * function (a load-finished callback).
 */
abstract class EpisodeTaskBase : MyOneClickLis, () -> Unit? {
    constructor() : super()

    constructor(interval: Long) : super(interval)

    abstract fun runTask()

    override fun onSingleClick(v: View?) {
        runTask()
    }

    override fun invoke(): Unit? {
        runTask()
        return Unit
    }
}
