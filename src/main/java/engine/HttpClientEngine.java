/*
 * Contract for an engine that is a closeable coroutine scope and that also reports its set of
 * capabilities.
 */
package engine;

import java.io.Closeable;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public interface HttpClientEngine extends CoroutineScope, Closeable {
    Set capabilities();
}
