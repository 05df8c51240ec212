/*
 * Declares an empty interface that has no methods.
 */
package media.decoder;

public interface Marker {}
