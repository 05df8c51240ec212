/*
 * Empty interface that declares no methods or constants.
 */
package adview.ui;

public interface RegionConfig {
}
