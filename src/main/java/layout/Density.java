package layout;

/** A screen's pixel density, as drawing code scales by it. */
public interface Density {
}
