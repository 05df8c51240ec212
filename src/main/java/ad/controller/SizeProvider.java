package ad.controller;

/** How many native ads the host keeps at most. */
public final class SizeProvider {
    private final int size;

    public SizeProvider(int size) {
        this.size = size;
    }

    public int size() {
        return size;
    }
}
