package app.frame

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import coroutines.runBlocking
import dispatch.MainDispatcherLoader
import kotlin.coroutines.CoroutineContext

/**
 * Creates a [FrameContext] for the main thread's choreographer and returns it
 * combined with its frame clock.
 */
object FrameDispatcherProvider : () -> CoroutineContext {
    override fun invoke(): CoroutineContext {
        // Choreographer.getInstance() is per thread, so it must come from the main looper. Callers
        // on other threads block until that is done.
        val choreographer: Choreographer = if (Looper.myLooper() == Looper.getMainLooper()) {
            Choreographer.getInstance()
        } else {
            // Blocks until the choreographer has been obtained on the main thread.
            runBlocking(MainDispatcherLoader.dispatcher) {
                Choreographer.getInstance()
            }
        }
        val handler: Handler = androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper())
        val dispatcher = FrameContext(choreographer, handler)
        // Returns the dispatcher and its frame clock in a single context.
        return dispatcher + dispatcher.frameClock
    }
}
