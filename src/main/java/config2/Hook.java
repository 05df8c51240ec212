/*
 * Declares Hook, an empty interface that asks nothing of its implementers.
 */
package config2;

public interface Hook {
}
