package app.tasks;

/** A request's result or its error; an intermediate one leaves the request open. */
public final class Response {
    public final Object result;
    public final Exception error;
    public boolean intermediate;

    public Response(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }
}
