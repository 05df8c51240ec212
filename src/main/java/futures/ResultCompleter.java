package futures;

/**
 * Completes its future with a value or a failure.
 */
public final class ResultCompleter {
    public final ResultFuture future;

    public ResultCompleter(ResultFuture future) {
        this.future = future;
    }

    public void complete(Object value) {
        future.set(value);
    }

    public void fail(Throwable error) {
        future.setException(error);
    }
}
