package futures

import java.util.concurrent.CompletableFuture

/** A future that its owner completes with a value or an error. */
class SettableResultFuture : CompletableFuture<Any?>() {
    fun set(value: Any?): Boolean = complete(value)

    fun setException(error: Throwable?): Boolean = completeExceptionally(error ?: IllegalStateException())
}
