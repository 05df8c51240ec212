package pubsub

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A connection to the advertising id service; getBinder() waits up to 10 seconds for it. */
class GaidConnection : ServiceConnection {
    private val binders = LinkedBlockingQueue<IBinder>(1)

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (service != null) binders.offer(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {}

    fun getBinder(): IBinder? = binders.poll(10, TimeUnit.SECONDS)
}
