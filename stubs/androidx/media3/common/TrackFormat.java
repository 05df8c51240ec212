// Stand-in for media3's track format as the app's merged classes use it (its bitrate, and the fields of a
// closed-caption track); media3's own Format is built only through its Builder. Called members only.
package androidx.media3.common;

/** A format entry with the bitrate it is ranked by. */
public class TrackFormat {
    public int bitrate;

    public TrackFormat(int value) {
        bitrate = value;
    }

    /** A track format's id, sample MIME type, selection flags, language, caption channel and init data. */
    public String id;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel = -1;
    public java.util.List<byte[]> initializationData;

    /** The format built from [builder]'s fields; its bitrate is unknown (-1). */
    public TrackFormat(app.request.FormatBuilder builder) {
        bitrate = -1;
        id = builder.id;
        sampleMimeType = builder.sampleMimeType;
        selectionFlags = builder.selectionFlags;
        language = builder.language;
        accessibilityChannel = builder.accessibilityChannel;
        initializationData = builder.initializationData;
    }
}
