/*
 * Declares an interface with no methods, so implementing it adds no behavior.
 */
package io.bidmachine;

public interface EmptyMarker {

}
