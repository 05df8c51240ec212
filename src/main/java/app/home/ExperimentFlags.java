/*
 * Declares ExperimentFlags as an empty final class with no fields or methods of its own.
 */
package app.home;

public final class ExperimentFlags {
}
