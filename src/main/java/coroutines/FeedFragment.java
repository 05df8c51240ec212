package coroutines;

/** Told when the job it watches has completed. */
public interface FeedFragment {
    void onCompleted();
}
