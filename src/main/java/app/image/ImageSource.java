package app.image;

/** Takes a loaded value. */
public interface ImageSource {
    void accept(Object value);
}
