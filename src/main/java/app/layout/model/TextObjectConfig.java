/*
 * Immutable text settings whose constructor fills in defaults for unset values.
 */
package app.layout.model;

public final class TextObjectConfig {

    public final String text;
    public final String textColorArgb;
    public final String highlightColorArgb;
    public final int maxLines;
    public final boolean visible;
    public final boolean bold;
    public final Integer textSize;

    public TextObjectConfig(
            String text,
            String textColorArgb,
            String highlightColorArgb,
            int maxLines,
            Boolean visible,
            Boolean bold,
            Integer textSize
    ) {
        this.text = text;
        this.textColorArgb = textColorArgb;
        this.highlightColorArgb = highlightColorArgb;
        // maxLines 0 becomes 1, a null visible becomes true and a null bold becomes false, while
        // textSize stays nullable; for example, (0, null, null, null) yields 1, true, false and
        // null.
        this.maxLines = maxLines != 0 ? maxLines : 1;
        this.visible = visible != null ? visible : true;
        this.bold = bold != null ? bold : false;
        this.textSize = textSize;
    }
}
