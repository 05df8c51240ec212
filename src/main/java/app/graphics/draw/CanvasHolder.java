/*
 * Holds one Canvas, created at class load and shared through a static field.
 */
package app.graphics.draw;

import android.graphics.Canvas;

public abstract class CanvasHolder {

    public static final Canvas sharedCanvas = new Canvas();
}
