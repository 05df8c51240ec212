/*
 * Empty class with no fields or methods.
 */
package app.adrenderer.callbacks;

public final class RegionConfig {
}
