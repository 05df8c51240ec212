package coroutines;

/** A job that its owner completes: normally, or with a failed end state. */
public interface JobSupport {
    boolean complete();

    boolean completeWith(CompletedExceptionally state);
}
