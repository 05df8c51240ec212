package engine;

import contexts.ContextKey;

/**
 * Context key with no members; only its identity tells it apart.
 */
public final class EngineMarker implements ContextKey {
}
