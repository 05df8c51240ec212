/*
 * Empty final class that declares no fields or methods beyond the implicit constructor.
 */
package coil.request;

public final class RequestUtils {}
