package app.http;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Percent-encoding of url parameters. */
public final class StringUtil {
    private static final String UNRESERVED = "-._~";

    /** Encodes every byte but letters, digits and -._~; a space becomes + when spaceToPlus. */
    public static String encodeComponent(String value, boolean spaceToPlus) {
        StringBuilder out = new StringBuilder();
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if (c < 0x80 && (Character.isLetterOrDigit(c) || UNRESERVED.indexOf(c) >= 0)) {
                out.append(c);
            } else if (c == ' ' && spaceToPlus) {
                out.append('+');
            } else {
                out.append('%').append(String.format("%02X", b & 0xff));
            }
        }
        return out.toString();
    }

    /**
     * Decodes %XX sequences of value between start and end, and + as a space when plusIsSpace.
     * Bit 0 of defaults takes the start as 0 and bit 1 the end as the length.
     */
    public static String decodeComponent(int start, int end, String value, int defaults, boolean plusIsSpace) {
        int from = (defaults & 1) != 0 ? 0 : start;
        int to = (defaults & 2) != 0 ? value.length() : end;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StringBuilder out = new StringBuilder();
        int i = from;
        while (i < to) {
            char c = value.charAt(i);
            if (c == '%' && i + 2 < to) {
                bytes.write(Integer.parseInt(value.substring(i + 1, i + 3), 16));
                i += 3;
                continue;
            }
            if (bytes.size() > 0) {
                out.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                bytes.reset();
            }
            out.append(c == '+' && plusIsSpace ? ' ' : c);
            i++;
        }
        if (bytes.size() > 0) {
            out.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
        return out.toString();
    }
}
