package tasks

import app.task2.AdLayoutHolder
import loading.LoadedItem

/** Tells a loaded item's listener on the thread it was posted to. */
class PostedTask(@JvmField val holder: AdLayoutHolder, @JvmField val item: LoadedItem, @JvmField val kind: Int) : Runnable {
    override fun run() {
        item.onLoaded.run()
    }
}
