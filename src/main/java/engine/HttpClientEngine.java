package engine;

import java.io.Closeable;
import java.util.Set;

import jobs.CoroutineScopeRef;

/**
 * Engines are coroutine scopes and Closeable, so callers can close them.
 */
public interface HttpClientEngine extends CoroutineScopeRef, Closeable {
    Set capabilities();
}
