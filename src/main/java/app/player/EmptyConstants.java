/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package app.player;

public final class EmptyConstants {
}
