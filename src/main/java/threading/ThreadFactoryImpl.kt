/*
 * Numbers threads per factory, so names run prefix-1, prefix-2 and so on.
 */
package threading

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes daemon threads named [prefix]-N. */
class ThreadFactoryImpl(private val prefix: String) : ThreadFactory {
    /**
     * Atomic so that concurrent newThread calls get distinct numbers.
     */
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "$prefix-${count.incrementAndGet()}").apply { isDaemon = true }
}
