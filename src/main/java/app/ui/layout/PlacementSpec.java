/*
 * Final subclass of Placement2 that adds no members of its own.
 */
package app.ui.layout;

public final class PlacementSpec extends Placement2 {
}
