/*
 * Runnable whose type, fixed at construction, picks the call on target: type 0 calls execute and
 * any other type calls release.
 */
package app.tasks2;

public final class CallbackTask implements Runnable {
    public final int taskType;
    /**
     * Must be assigned before run is called; run dereferences it without a null check.
     */
    public NovelByTypeCompanion target;

    public CallbackTask(int i) {
        this.taskType = i;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                this.target.execute();
                return;
            default:
                this.target.release();
                return;
        }
    }
}
