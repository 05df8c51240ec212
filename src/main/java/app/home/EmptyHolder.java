/*
 * Declares an empty final class with no members of its own.
 */
package app.home;

public final class EmptyHolder {}
