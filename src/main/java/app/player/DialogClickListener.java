package app.player;

/**
 * The detail fragment's dialog click handling, for the fragment it is built over.
 */
public final class DialogClickListener {
    public final ShortPlayDetailFragment2 fragment;

    public DialogClickListener(ShortPlayDetailFragment2 fragment) {
        this.fragment = fragment;
    }
}
