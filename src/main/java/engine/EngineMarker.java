/*
 * Declares EngineMarker, a coroutine context key type with no members of its own.
 */
package engine;

import kotlin.coroutines.CoroutineContext;

public final class EngineMarker implements CoroutineContext.Key {
}
