package app.dialog;

/**
 * A selectable dislike reason shown in the feedback dialog
 */
public final class DislikeOption {
    /**
     * Stays 0 when the option's position has no assigned identifier.
     */
    public int id;
    public boolean selected;
    public String name;
}
