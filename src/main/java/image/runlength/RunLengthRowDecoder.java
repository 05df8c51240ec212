package image.runlength;

import android.graphics.Rect;

import androidx.media3.common.util.ParsableBitArray;

import java.util.Arrays;

public final class RunLengthRowDecoder {
   /**
    * Four entries, one per 2-bit color value.
    */
   public final int[] palette = new int[4];
   public boolean interlaced;
   public boolean transparent;
   public int rowIndex;
   public int columnIndex;
   public int[] pixels;
   public Rect bounds;
   public int firstOffset = -1;
   public int secondOffset = -1;

   /**
    * An index outside the table falls back to entry 0 instead of throwing; an empty table still
    * throws.
    */
   public static int paletteColor(int[] colorTable, int index) {
      return index >= 0 && index < colorTable.length ? colorTable[index] : colorTable[0];
   }

   // Decodes every second row of 2-bit run-length encoded pixels, starting at row 0 or row 1.
   public final void decodeRows(ParsableBitArray bits, boolean interlaced, Rect area, int[] pixels) {
      int width = area.width();
      int height = area.height();
      // Interlaced data starts at row 0, otherwise at row 1; either way rows advance by two.
      int y = !interlaced ? 1 : 0;
      int offset = y * width;

      while(true) {
         int x = 0;

         while(true) {
            int limit = 1;
            int code = 0;
            int colorValue;
            int runLength;

            // A code is read nibble by nibble until it holds a run length; a zero run fills the rest of the row.
            while(true) {
               // Each nibble raises the threshold from 4 to 16 to 64. A code is done once it
               // reaches the threshold, or after four nibbles. Example: nibble 0x6 gives color 2,
               // run 1. Nibbles 0,0,0,3 give color 3 with a run of the whole row.
               if (code >= limit || limit > 64) {
                  colorValue = code & 3;
                  runLength = code < 4 ? width : code >> 2;
                  break;
               }

               // Running out of data ends decoding, so the -1 color is never used as a palette
               // index.
               if (bits.bitsLeft() < 4) {
                  colorValue = -1;
                  runLength = 0;
                  return;
               }

               code = code << 4 | bits.readBits(4);
               limit <<= 2;
            }

            // Clamping keeps a run from spilling into the next row.
            int currentRun = Math.min(runLength, width - x);
            if (currentRun > 0) {
               int endIndex = offset + currentRun;
               Arrays.fill(pixels, offset, endIndex, this.palette[colorValue]);
               x += currentRun;
               offset = endIndex;
            }

            if (x >= width) {
               y += 2;
               if (y >= height) {
                  return;
               }

               offset = y * width;
               // Every row's codes start on a byte boundary.
               bits.byteAlign();
               break;
            }
         }
      }
   }

   // Scales a 4-bit alpha to 8 bits and puts it on the color.
   public static int withAlpha(int color, int alpha) {
      // Multiplying by 17 maps 0..15 onto 0..255, for example 15 to 255. Only the low 24 bits of
      // the color are kept.
      return alpha * 17 << 24 | color & 16777215;
   }
}
