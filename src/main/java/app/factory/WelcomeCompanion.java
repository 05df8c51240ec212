/*
 * Declares an empty final class with no fields, methods or state.
 */
package app.factory;

public final class WelcomeCompanion {
}
