package layout;

/** Marks the coordinates of a laid-out node, which hit testing hands down to its children. */
public interface LayoutCoordinates {
}
