/*
 * Marker interface with no methods; DrawListener and PointerEventSource receive values of this
 * type as their events.
 */
package app.ui.layout;

public interface EpisodeItem {
}
