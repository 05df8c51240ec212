/*
 * Immutable pair of ImageKey values for a progress bar's foreground and background.
 */
package app.layout.model;

import ad.sdk.support.ImageKey;

public final class ProgressBarImages {

    public final ImageKey foregroundImage;
    public final ImageKey backgroundImage;

    public ProgressBarImages(ImageKey foregroundImage, ImageKey backgroundImage) {
        this.foregroundImage = foregroundImage;
        this.backgroundImage = backgroundImage;
    }

    @Override
    public String toString() {
        // Prints under the label CustomLayoutObjectProgressBar.
        return "CustomLayoutObjectProgressBar{" +
                "foregroundImage=" + foregroundImage +
                ", backgroundImage=" + backgroundImage +
                '}';
    }
}
