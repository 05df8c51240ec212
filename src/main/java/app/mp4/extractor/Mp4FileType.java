/*
 * Two shared marker instances that Mp4Sniffer.sniff returns to say whether a file is fragmented.
 */
package app.mp4.extractor;

import app.ad.MraidBridge;

public final class Mp4FileType implements MraidBridge {
    public static final Mp4FileType FILE_FRAGMENTED = new Mp4FileType();
    public static final Mp4FileType FILE_NOT_FRAGMENTED = new Mp4FileType();
}
