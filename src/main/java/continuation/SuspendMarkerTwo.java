/*
 * Declares an empty final class with no fields, methods or state.
 */
package continuation;

public final class SuspendMarkerTwo {
}
