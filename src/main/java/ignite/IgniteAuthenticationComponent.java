package ignite;

import versions.ServiceVersion;

/**
 * The connection to the authentication service; serviceVersion is what the bound service reports.
 */
public final class IgniteAuthenticationComponent {
    public Service service;
    public ServiceVersion serviceVersion;

    public interface Service {
        String version() throws Exception;
    }

    public boolean isServiceBound() {
        return service != null;
    }
}
