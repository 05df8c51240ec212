/*
 * Declares an empty final class with no fields or methods.
 */
package app.dialog2;

public final class AdDelayedTask {
}
