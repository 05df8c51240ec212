/*
 * Abstract class with no members, usable only as a base type.
 */
package app.graphics.draw;

public abstract class PaintBase {
}
