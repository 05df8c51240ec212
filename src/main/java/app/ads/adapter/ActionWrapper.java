package app.ads.adapter;

/**
 * A task handed to a TaskExecutor: the object it acts on and the kind of action.
 */
public final class ActionWrapper {
    public final Object target;
    public final int kind;

    public ActionWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
