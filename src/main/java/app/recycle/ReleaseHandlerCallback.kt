package app.recycle

import android.os.Handler
import android.os.Message
import loader.Releasable

/** Releases the resource that a message 1 carries, on the handler's thread. */
class ReleaseHandlerCallback : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            (msg.obj as Releasable).release()
            return true
        }
        return false
    }
}
