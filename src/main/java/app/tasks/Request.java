package app.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A request whose response is delivered on the main thread. The markers record its steps; finish
 * adds the last one.
 */
public abstract class Request {
    public final List<String> markers = new ArrayList<>();
    private volatile boolean canceled;
    private boolean finished;
    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void addMarker(String tag) {
        markers.add(tag);
    }

    public void finish(String tag) {
        addMarker(tag);
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    public abstract void deliverResponse(Object result);

    public abstract void deliverError(Exception error);
}
