/*
 * Declares Handler2, an empty interface that asks nothing of its implementers.
 */
package engine;

public interface Handler2 {
}
