/*
 * Declares an empty interface with no methods; implementing it adds no behaviour.
 */
package app.tasks;

public interface Marker {
}
