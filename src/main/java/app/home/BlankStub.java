/*
 * Declares an empty final class with no fields or methods, only the implicit default constructor.
 */
package app.home;

public final class BlankStub {
}
