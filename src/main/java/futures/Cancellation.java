package futures;

/**
 * Stands as a future's value once it is cancelled.
 */
public final class Cancellation {
    public final boolean interrupted;

    public Cancellation(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
