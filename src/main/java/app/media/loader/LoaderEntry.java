/*
 * Records one registration: a data class, a resource class and the Glide ModelLoaderFactory for
 * that pair, all fixed at construction.
 */
package app.media.loader;

public final class LoaderEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final com.bumptech.glide.load.model.ModelLoaderFactory factory;

    public LoaderEntry(Class dataClass, Class resourceClass, com.bumptech.glide.load.model.ModelLoaderFactory factory) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.factory = factory;
    }
}
