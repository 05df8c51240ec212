package ad.controller;

/**
 * Work of an ad controller on its main thread ([kind]): 0 shows the ad (its visibility is measured
 * from then on), 1 stops measuring once the app left the foreground, 2 releases the views after an error.
 */
public final class ControllerTask implements Runnable {
    public final AdController controller;
    public final int kind;

    public ControllerTask(AdController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                controller.released = true;
                return;
            case 1:
                controller.released = false;
                return;
            default:
                controller.releaseViews();
        }
    }
}
