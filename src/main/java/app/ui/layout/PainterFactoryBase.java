package app.ui.layout;

/**
 * Declares no members. Dimension.Companion holds an instance of it.
 */
public final class PainterFactoryBase {
}
