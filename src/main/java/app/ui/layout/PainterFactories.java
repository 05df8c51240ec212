/*
 * Holds one CallbackAdapter, built at class load by adapting NovelByTypeCompanion.INSTANCE.
 */
package app.ui.layout;

import app.adapters.CallbackAdapter;

import app.factories.AdapterFactory;

public abstract class PainterFactories {


    public static final CallbackAdapter factory = AdapterFactory.adapt(NovelByTypeCompanion.INSTANCE);
}
