/*
 * One shared factory; its daemon threads do not keep the process from exiting.
 */
package threads

import java.util.concurrent.ThreadFactory

/** The default source of background threads. */
class ThreadSource private constructor() : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable).apply { isDaemon = true }

    companion object {
        @JvmField
        val INSTANCE = ThreadSource()
    }
}
