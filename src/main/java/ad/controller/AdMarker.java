/*
 * Empty interface with no methods, so implementing it only tags a type.
 */
package ad.controller;

public interface AdMarker {}
