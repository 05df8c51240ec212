package coroutines;

/**
 * The dispatcher that a resumed task runs on.
 */
public interface TaskHandle {
}
