package scheduling;

import ad.controller.AdController;
import java.util.ArrayList;
import java.util.TimerTask;

/** Each tick of the polling timer makes every live controller tick on its main thread ([kind] as the SDK gives it). */
public final class PollingTimerTask extends TimerTask {
    public final lifecycle.PollingScheduler scheduler;
    public final int kind;

    public PollingTimerTask(lifecycle.PollingScheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList live = new ArrayList();
        synchronized (scheduler.lock) {
            ((util.WeakList) scheduler.controllers).collectInto(live);
        }
        for (Object item : live) {
            final AdController controller = (AdController) item;
            controller.mainHandler.post(controller::onTick);
        }
    }
}
