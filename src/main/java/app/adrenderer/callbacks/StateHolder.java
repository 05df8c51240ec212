/*
 * Mutable pair of a value and an observer, with no synchronisation.
 */
package app.adrenderer.callbacks;

import androidx.lifecycle.IIHHIIIHII_2;

public final class StateHolder {
	public Object value;
    public IIHHIIIHII_2 observer;
}
