/*
 * Empty abstract class; it declares no fields, constructors or methods.
 */
package app.metrics;

public abstract class AbstractRequestKey {
}
