package workutils;

/**
 * What a scheduled worker is: its class name.
 */
public final class WorkSpecInfo {
    public final String workerClassName;

    public WorkSpecInfo(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
