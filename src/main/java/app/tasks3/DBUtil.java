package app.tasks3;

import android.os.Handler;

/** Holds the handler that its delayed callbacks are posted to and removed from. */
public final class DBUtil {
    public final Handler handler;

    public DBUtil(Handler handler) {
        this.handler = handler;
    }
}
