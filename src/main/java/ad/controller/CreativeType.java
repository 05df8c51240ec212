package ad.controller;

/** What an ad creative is: a movie or an image; [code] is its wire value. */
public enum CreativeType {
    MOVIE(1),
    IMAGE(2);

    public final int code;

    CreativeType(int code) {
        this.code = code;
    }
}
