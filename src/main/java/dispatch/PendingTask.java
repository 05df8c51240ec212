package dispatch;

/**
 * A task that is posted to the main thread once its result is ready.
 */
public interface PendingTask extends Runnable {
}
