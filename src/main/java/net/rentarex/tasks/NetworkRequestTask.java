/*
 * Cancelable task wrapping a BidMachine network request, doing one of two jobs with it when the
 * task manager runs it.
 */
package net.rentarex.tasks;

import io.bidmachine.util.network.NetworkRequest;
import io.bidmachine.util.taskmanager.CancelableTask;

public final class NetworkRequestTask extends CancelableTask {

    // 0 sends the request, any other value handles its timeout
    public final int kind;
    public final NetworkRequest request;

    public NetworkRequestTask(NetworkRequest request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final void runTask() {
        // Because kind is fixed at construction, one instance only ever sends or only ever handles
        // a timeout.
        switch (kind) {
            case 0:
                request.sendInternal();
                break;
            default:
                request.processTimeout();
                break;
        }
    }
}
