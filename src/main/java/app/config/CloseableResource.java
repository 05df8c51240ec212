/*
 * Single close action, called by the evaluate dialog dismiss handlers.
 */
package app.config;

public interface CloseableResource {
    void close();
}
