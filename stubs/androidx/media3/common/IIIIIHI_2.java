// Stand-in for an internal type of media3 under the made-up name that the app's merged classes name
// (a track format's ranking value); only their unreached branches use it. Called members only.
package androidx.media3.common;

/** A format entry with the value it is ranked by. */
public class IIIIIHI_2 {
    public int IIHIIHIHIHII;

    public IIIIIHI_2(int value) {
        IIHIIHIHIHII = value;
    }

    /** A track format's id, sample MIME type, selection flags, language, caption channel and init data. */
    public String IHIHHHIH;
    public String IHHHIIHH;
    public int HIIHHHIHHIIHH;
    public String IIIHIIHHHI;
    public int IIIHHIIIIH = -1;
    public java.util.List<byte[]> HIIHIHHIIIHH;

    /** The format built from [builder]'s fields; its ranking value is unknown (-1). */
    public IIIIIHI_2(app.request.FormatBuilder builder) {
        IIHIIHIHIHII = -1;
        IHIHHHIH = builder.id;
        IHHHIIHH = builder.sampleMimeType;
        HIIHHHIHHIIHH = builder.selectionFlags;
        IIIHIIHHHI = builder.language;
        IIIHHIIIIH = builder.accessibilityChannel;
        HIIHIHHIIIHH = builder.initializationData;
    }
}
