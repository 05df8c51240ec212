/*
 * Immutable holder for an image animation: frames in a raw list, a repeat flag and a period in
 * milliseconds.
 */
package app.layout.model;

import java.util.ArrayList;

public final class AnimatedImageObject {

    public final boolean repeated;
    public final ArrayList images;
    public final int periodMs;

    public AnimatedImageObject(boolean repeated, ArrayList images, int periodMs) {
        this.repeated = repeated;
        this.images = images;
        this.periodMs = periodMs;
    }

    @Override
    public String toString() {
        // Prints under the label CustomLayoutObjectAnimatedImage.
        return "CustomLayoutObjectAnimatedImage{" +
                "repeated=" + repeated +
                ", images=" + images +
                ", periodMs=" + periodMs +
                '}';
    }
}
