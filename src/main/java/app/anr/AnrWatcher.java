package app.anr;

import android.app.ActivityManager;
import android.os.Process;

import com.facebook.FacebookSdk;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Watches the app's own process for an "application not responding" state, on a background schedule. */
public final class AnrWatcher {
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /** The last ANR message seen, so one ANR is recorded once. */
    public static volatile String lastAnr;

    public static final Runnable checkTask = () -> {
        ActivityManager manager = FacebookSdk.getApplicationContext().getSystemService(ActivityManager.class);
        List<ActivityManager.ProcessErrorStateInfo> states = manager == null ? null : manager.getProcessesInErrorState();
        if (states == null) {
            return;
        }
        for (ActivityManager.ProcessErrorStateInfo state : states) {
            if (state.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && state.pid == Process.myPid()) {
                if (!Objects.equals(state.longMsg, lastAnr)) {
                    lastAnr = state.longMsg;
                }
                return;
            }
        }
        lastAnr = null;
    };
}
