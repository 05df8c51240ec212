/*
 * Declares an empty final class with no fields or methods.
 */
package app.net.core;

public final class ConnectionPolicy {
}
