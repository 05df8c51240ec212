package app.net.download;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a Content-Range header: "bytes 100-199/1000" for a 206 answer, "bytes * /1000" (without
 * the space) for a 416 one. A missing header, a part that is absent or a number too large for an
 * int gives -1.
 */
public final class ContentRangeParser {
    /** Group 1 the first byte, group 2 the last byte of the range sent. */
    public static final Pattern rangePattern = Pattern.compile("bytes\\s+(\\d+)-(\\d+)");
    /** Group 1 the whole length of the resource. */
    public static final Pattern lengthPattern = Pattern.compile("/(\\d+)\\s*$");

    private ContentRangeParser() {
    }

    public static int parseGroup(String contentRange, Pattern pattern, int group) {
        if (contentRange == null) {
            return -1;
        }
        Matcher matcher = pattern.matcher(contentRange);
        if (!matcher.find()) {
            return -1;
        }
        try {
            return Integer.parseInt(matcher.group(group));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
