/*
 * Modifier element that receives draw events through onDraw.
 */
package app.ui.layout;

import app.modifier.ModifierElement;

public interface DrawListener extends ModifierElement
{
    public abstract void onDraw(EpisodeItem drawEvent);
}
