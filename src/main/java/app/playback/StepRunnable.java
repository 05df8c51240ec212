/*
 * Applies one step transition on the controller, chosen by stepIndex, and stores the returned step
 * back into controller.step. Each transition returns the next step, so repeated runs walk the
 * controller through its states. Indices 0 to 6 call finish, buffer, keepState, prepareStep,
 * restart, startSeek and scheduleTimeout; any other index, negative ones included, calls resume.
 */
package app.playback;

public final class StepRunnable implements Runnable {
    public final int stepIndex;
    public final PlaybackController controller;

    public StepRunnable(PlaybackController controller, int stepIndex) {
        this.stepIndex = stepIndex;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // For example, index 4 on a mode 0 SeekStep seeks to the start and replaces the step with
        // a PlayerState.
        switch (this.stepIndex) {
            case 0:
                PlaybackController controller = this.controller;
                // The step field is read at run time, not when the runnable was built, so the
                // transition acts on whichever step is current.
                controller.step = controller.step.finish();
                return;
            case 1:
                PlaybackController controller2 = this.controller;
                controller2.step = controller2.step.buffer();
                return;
            case 2:
                PlaybackController controller3 = this.controller;
                controller3.step = controller3.step.keepState();
                return;
            case 3:
                PlaybackController controller4 = this.controller;
                controller4.step = controller4.step.prepareStep();
                return;
            case 4:
                PlaybackController controller5 = this.controller;
                controller5.step = controller5.step.restart();
                return;
            case 5:
                PlaybackController controller6 = this.controller;
                controller6.step = controller6.step.startSeek();
                return;
            case 6:
                PlaybackController controller7 = this.controller;
                controller7.step = controller7.step.scheduleTimeout();
                return;
            default:
                PlaybackController controller8 = this.controller;
                controller8.step = controller8.step.resume();
                return;
        }
    }
}
