/*
 * Modifier element that receives pointer events through onPointerEvent.
 */
package app.ui.layout;

import app.modifier.ModifierElement;

public interface PointerEventSource extends ModifierElement
{
    public abstract void onPointerEvent(EpisodeItem pointerEvent);
}
