/*
 * Immutable holder for four color strings of a countdown circle, stored exactly as passed with no
 * parsing or validation.
 */
package app.layout.model;

public final class CountCircleStyle {

    public final String remainingColorArgb;
    public final String backgroundColorArgb;
    public final String progressColorArgb;
    public final String textColorArgb;

    public CountCircleStyle(String remainingColorArgb, String backgroundColorArgb, String progressColorArgb, String textColorArgb) {
        this.remainingColorArgb = remainingColorArgb;
        this.backgroundColorArgb = backgroundColorArgb;
        this.progressColorArgb = progressColorArgb;
        this.textColorArgb = textColorArgb;
    }

    @Override
    public String toString() {
        // Output labels differ from the field names, e.g. remainingColorArgb prints as
        // circleRemainingColorArgb and textColorArgb as countTextColorArgb.
        return "CustomLayoutObjectCountCircle{" +
                "circleRemainingColorArgb=" + remainingColorArgb +
                ", circleBackgroundColorArgb=" + backgroundColorArgb +
                ", circleProgressColorArgb=" + progressColorArgb +
                ", countTextColorArgb=" + textColorArgb +
                '}';
    }
}
