package imageloader

import android.os.Process
import java.util.concurrent.ThreadFactory

/** Makes the background thread that clears collected resources ([kind] 1). */
class ThreadFactoryHolder(private val kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread({
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        runnable.run()
    }, "resource-cleaner-$kind")
}
