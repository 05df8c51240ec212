package config;

/**
 * How the threads of a region run: strictNetwork kills the process on network access on them,
 * and errorHandler receives what their tasks throw.
 */
public final class RegionConfig {
    public final boolean strictNetwork;
    public final ErrorHandler errorHandler;

    public interface ErrorHandler {
        void handleError(Throwable error);
    }

    public RegionConfig(boolean strictNetwork, ErrorHandler errorHandler) {
        this.strictNetwork = strictNetwork;
        this.errorHandler = errorHandler;
    }
}
