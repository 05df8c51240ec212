package common;

/**
 * One unit of scheduled work, named by its id.
 */
public final class WorkItem {
    public final String id;

    public WorkItem(String id) {
        this.id = id;
    }
}
