/*
 * Empty final class with no fields or methods.
 */
package app.graphics.draw;

public final class GradientHelper {
}
