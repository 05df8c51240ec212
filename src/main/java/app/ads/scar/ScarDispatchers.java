/*
 * Exposes one shared holder, created at class load by wrapping the AdLayoutHolder singleton.
 */
package app.ads.scar;

public abstract class ScarDispatchers {
    public static final holders.ValueHolder dispatcher;

    static {
        AdLayoutHolder adLayoutHolder = AdLayoutHolder.INSTANCE;
        dispatcher = holderfactory.ValueHolders.wrap(adLayoutHolder);
    }
}
