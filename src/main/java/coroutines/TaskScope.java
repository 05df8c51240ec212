package coroutines;

/**
 * A suspended task that is resumed with a value on a dispatcher.
 */
public interface TaskScope {
    void resume(TaskHandle handle, Object value);
}
