/*
 * Abstract base for content that is measured and placed. It stores a packed raw size and a packed
 * constraints value, derives the measured width and height from the raw size and the bounds read
 * from the constraints, and computes the offset that centers the raw size in the measured box.
 * setOffset reruns computeBounds whenever the constraints change. Writing packedSize directly does
 * not recompute anything, so computeBounds must be called afterwards.
 */
package app.ui.layout;

import app.callbacks.ContentLambda;

import app.offsets.OffsetUtils;

import app.units.SizeUtils;

import app.util.common.AppLogger;

public abstract class Painter {
    public long offset;
    public long packedSize;
    public int measuredHeight;
    public int measuredWidth;
    public static final int $stable = 8;


    public Painter() {
        // Starts at 0 by 0 with the default constraints; measuredWidth and measuredHeight stay 0
        // until computeBounds runs.
        this.packedSize = com.bumptech.glide.SizeAndLogHelpers.packSize(0, 0);
        this.offset = DefaultConstants.defaultOffset;
    }

    public abstract void drawContent(long j, float f, ContentLambda contentLambda);

    public int getWidth() {
        // The width sits in the upper 32 bits of packedSize and the height in the lower 32.
        return (int) (this.packedSize >> 32);
    }

    public final void computeBounds() {

        this.measuredWidth = AppLogger.constrainSize((int) (this.packedSize >> 32), SizeUtils.minWidth(this.offset), SizeUtils.maxWidth(this.offset));
        // Masking with 4294967295L keeps only the low 32 bits, where the height is stored.
        this.measuredHeight = AppLogger.constrainSize((int) (this.packedSize & 4294967295L), SizeUtils.minHeight(this.offset), SizeUtils.maxHeight(this.offset));
    }

    public final long getCenterOffset() {
        // Half the gap between the measured and raw size on each axis; for example, measured width
        // 200 and raw width 300 give (200 - 300) / 2 = -50.
        return OffsetUtils.pack((this.measuredWidth - ((int) (this.packedSize >> 32))) / 2, (this.measuredHeight - ((int) (this.packedSize & 4294967295L))) / 2);
    }

    public final void setOffset(long j) {
        // Skipping equal values avoids recomputing the bounds when nothing changed.
        if (this.offset != j) {
            this.offset = j;

            computeBounds();
        }
    }


}
