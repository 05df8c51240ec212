/*
 * Supplies a Painter for a given maximum size, plus a key that identifies its factory.
 */
package app.ui.layout;

public interface PainterSource {
    Painter createPainter(long maxSize);
    Object getFactoryKey();
}
