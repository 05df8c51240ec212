package results;

import kotlin.ResultKt;

/**
 * Builds the values that a coroutine is resumed with.
 */
public final class Results {
    private Results() {
    }

    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
