/*
 * Empty final class with no fields or methods.
 */
package app.ui.layout;

public final class SizeCompanion {
}
