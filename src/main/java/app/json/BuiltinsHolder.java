/*
 * Singleton exposed as JsonNamingStrategy.Builtins; it has no members of its own.
 */
package app.json;

public final class BuiltinsHolder {
    public static final BuiltinsHolder INSTANCE = new BuiltinsHolder();
}
