package async;

/**
 * Waits for the result of a coroutine.
 */
public interface CoroutineListener {
    void onResult(Object result);
}
