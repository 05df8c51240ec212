/*
 * Parses an application information table section into Metadata with a bit reader. It walks the
 * header, each application, and each of that application's descriptors, building one AppInfoTable
 * per application from a URL base and a path. It returns null for another table id or when no
 * application yields both parts.
 */
package dvb.ait;

import comparators.BitmapConfigs;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import com.google.common.base.Charsets;

import decoder.TableContext;

import io.bidmachine.SdkHelpers;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class AppInfoTableParser extends SdkHelpers {
    public static final int APPLICATION_INFORMATION_TABLE_ID = 116;

    @Override
    public final Metadata IIIHI(TableContext tableContext, ByteBuffer byteBuffer) {
        if (byteBuffer.get() != 116) {
            return null;
        }
        BitmapConfigs bitmapConfigs = new BitmapConfigs(byteBuffer.array(), byteBuffer.limit());
        bitmapConfigs.skipBits(12);
        // Section length plus the current byte position, minus the 4 trailing bytes. For example,
        // length 100 read ending at byte 3 stops the application loop at byte 99.
        int endPosition = bitmapConfigs.readBits(12) + bitmapConfigs.getPosition() - 4;
        bitmapConfigs.skipBits(44);
        // Skips the common descriptors, whose byte length is read here, and then the 16-bit
        // application loop length.
        bitmapConfigs.skipBytes(bitmapConfigs.readBits(12));
        bitmapConfigs.skipBits(16);
        ArrayList entries = new ArrayList<>();
        while (bitmapConfigs.getPosition() < endPosition) {
            bitmapConfigs.skipBits(48);
            int controlCode = bitmapConfigs.readBits(8);
            bitmapConfigs.skipBits(4);
            // End of this application's descriptors in bytes. getPosition is compared in bytes,
            // while setPosition takes bits, hence the times eight below.
            int descriptorsEnd = bitmapConfigs.readBits(12) + bitmapConfigs.getPosition();
            String urlBase = null;
            String urlPath = null;
            while (bitmapConfigs.getPosition() < descriptorsEnd) {
                int descriptorTag = bitmapConfigs.readBits(8);
                int descriptorLength = bitmapConfigs.readBits(8);
                int descriptorEnd = bitmapConfigs.getPosition() + descriptorLength;
                if (descriptorTag == 2) {
                    int protocolId = bitmapConfigs.readBits(16);
                    bitmapConfigs.skipBits(8);
                    // Only protocol 3 is read. Each selector gives a base, and its extension
                    // strings are skipped. If there are several selectors, the last base wins.
                    if (protocolId == 3) {
                        while (bitmapConfigs.getPosition() < descriptorEnd) {
                            int baseLength = bitmapConfigs.readBits(8);
                            Charset charset = Charsets.US_ASCII;
                            byte[] baseBytes = new byte[baseLength];
                            bitmapConfigs.readBytes(baseLength, baseBytes);
                            String base = new String(baseBytes, charset);
                            int extensionCount = bitmapConfigs.readBits(8);
                            for (int i = 0; i < extensionCount; i++) {
                                bitmapConfigs.skipBytes(bitmapConfigs.readBits(8));
                            }
                            urlBase = base;
                        }
                    }
                } else if (descriptorTag == 21) {
                    Charset pathCharset = Charsets.US_ASCII;
                    byte[] pathBytes = new byte[descriptorLength];
                    bitmapConfigs.readBytes(descriptorLength, pathBytes);
                    urlPath = new String(pathBytes, pathCharset);
                }
                // Jumping to the declared end keeps the reader aligned for unknown tags and for
                // bytes that were not consumed.
                bitmapConfigs.setPosition(descriptorEnd * 8);
            }
            bitmapConfigs.setPosition(descriptorsEnd * 8);
            // An application missing either descriptor is dropped. The URL is the base followed by
            // the path.
            if (urlBase != null && urlPath != null) {
                entries.add(new AppInfoTable(controlCode, urlBase + urlPath));
            }
        }
        if (entries.isEmpty()) {
            return null;
        }
        return new Metadata(entries);
    }
}
