/*
 * Empty abstract base type with no members or behavior of its own.
 */
package app.span;

public abstract class SpanBundleBase {
}
