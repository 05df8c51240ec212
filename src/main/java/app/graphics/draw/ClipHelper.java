/*
 * Empty final class with no members; Shadow's hashCode reads a value of this type.
 */
package app.graphics.draw;

public final class ClipHelper {
}
