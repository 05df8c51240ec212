package ad.controller;

/** The ordinals that the controller switches over. */
public final class Ordinals {
    private Ordinals() {}

    /** The ordinal of [value], an enum constant. */
    public static int of(Object value) {
        return ((Enum<?>) value).ordinal();
    }
}
