/*
 * Describes an HTTP protocol version by its name and its major and minor numbers. It also has one
 * shared HTTP/1.1 constant.
 */
package app.http;

/** An HTTP protocol version. */
public final class Protocol {
    /** HTTP/1.1, which HttpURLConnection speaks. */
    public static final Protocol spCheckNotStore = new Protocol("HTTP", 1, 1);

    public final String name;
    public final int major;
    public final int minor;

    public Protocol(String name, int major, int minor) {
        this.name = name;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public String toString() {
        // Prints the version as name/major.minor, so the constant gives "HTTP/1.1".
        return name + "/" + major + "." + minor;
    }
}
