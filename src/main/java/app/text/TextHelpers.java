package app.text;

/** String building helpers. */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** Appends first, second and third to builder and returns the whole text. */
    public static String appendAndBuild(String first, String second, String third, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
