package model;

/** How an ad is presented: its [mode] and custom [layout], if any. */
public final class Presentation {
    public int mode;
    public Object layout;
}
