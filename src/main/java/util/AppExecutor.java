package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background executor of the app's monitoring tasks.
 */
public final class AppExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private AppExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
