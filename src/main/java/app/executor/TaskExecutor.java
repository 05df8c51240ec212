package app.executor;

/** Takes the tasks that are handed to it for later running. */
public interface TaskExecutor {
    void register(Object task);
}
