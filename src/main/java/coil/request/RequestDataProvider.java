/*
 * Abstract base whose subclasses supply an ExperimentFlags instance through createFetcher.
 */
package coil.request;

public abstract class RequestDataProvider {
    public abstract ExperimentFlags createFetcher();
}
