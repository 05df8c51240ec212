package progress;

import androidx.work.impl.WorkDatabase;

/**
 * The work database that progress updates are written to.
 */
public final class WorkContext {
    public static final int tag = 0;
    public final WorkDatabase database;

    public WorkContext(WorkDatabase database) {
        this.database = database;
    }
}
