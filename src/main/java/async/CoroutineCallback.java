package async;

/**
 * Waits for a coroutine's result and is told when starting it failed.
 */
public interface CoroutineCallback extends CoroutineListener {
    void onError(Throwable error);
}
