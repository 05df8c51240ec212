/*
 * Declares an abstract class with no fields or methods of its own.
 */
package app.ads.bidmachine;

public abstract class AdapterMarker {
}
