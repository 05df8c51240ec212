/*
 * Builds load data for a model by type code: type 0 accepts any object, and type 1 treats the
 * model as a File. Both wrap the model in a Binder key and a ModelDataFetcher. Other codes accept
 * nothing and return null from buildLoadData. ALWAYS is a shared type-0 instance.
 */
package app.media.loader;

import java.io.File;

public final class ModelLoaderFactory implements ClickListener {
    public static final ModelLoaderFactory ALWAYS = new ModelLoaderFactory(0);
    public final int type;

    public ModelLoaderFactory(int i) {
        this.type = i;
    }

    @Override // app.media.loader.ClickListener
    public final AdConfig3 buildLoadData(Object obj, int i, int i2, loadoptions.AnalyticsParam analyticsParam) {
        switch (this.type) {
            case 0:
                loadkeys.Binder binder = new loadkeys.Binder(obj);
                ModelDataFetcher modelDataFetcher = new ModelDataFetcher(obj, 1);
                return new AdConfig3(binder, modelDataFetcher);
            case 1:
                File file = (File) obj;
                loadkeys.Binder binder2 = new loadkeys.Binder(file);
                ModelDataFetcher modelDataFetcher2 = new ModelDataFetcher(file, 0);
                return new AdConfig3(binder2, modelDataFetcher2);
            default:
                return null;
        }
    }

    @Override // app.media.loader.ClickListener
    public final boolean canHandle(Object obj) {
        switch (this.type) {
            case 0:
                return true;
            case 1:
                // The cast means a non-File model throws ClassCastException here instead of
                // returning false.
                File file = (File) obj;
                return true;
            default:
                return false;
        }
    }
}
