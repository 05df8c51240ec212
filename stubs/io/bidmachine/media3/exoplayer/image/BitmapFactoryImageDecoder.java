// Stand-in for the image decoder of the BidMachine SDK's bundled media3 (io.bidmachine.media3) under the
// names that the app's merged classes use; it decodes with the platform's BitmapFactory. Called members only.
package io.bidmachine.media3.exoplayer.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapFactoryImageDecoder {
    private BitmapFactoryImageDecoder() {
    }

    /** Turns the first length bytes of data into a bitmap. */
    public interface BitmapDecoder {
        Bitmap decode(byte[] data, int length);
    }

    public static final class Factory {
        private Factory() {
        }

        /** Decodes the first length bytes of data; null when they are no image. */
        public static Bitmap decode(int length, byte[] data) {
            return BitmapFactory.decodeByteArray(data, 0, length);
        }
    }
}
