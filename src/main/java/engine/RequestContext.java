package engine;

/** A running request and the job that ends with it. */
public final class RequestContext {
    public final kotlinx.coroutines.Job job;

    public RequestContext(kotlinx.coroutines.Job job) {
        this.job = job;
    }
}
