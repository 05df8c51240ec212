package versions;

/**
 * A service's version, and whether it is supported.
 */
public final class ServiceVersion {
    public final boolean supported;
    public final String version;

    public ServiceVersion(boolean supported, String version) {
        this.supported = supported;
        this.version = version;
    }
}
