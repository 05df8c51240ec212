/*
 * Serves three roles around one Context: it builds DrawableResourceLoader fetchers, loads
 * drawables by id and theme through a Glide helper, and picks a MediaCodec adapter. The
 * one-argument constructor keeps the application context. The two-argument one keeps the context
 * as passed, and the no-argument one leaves it null.
 */
package app.media.loader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;

import mediautil.LogUtil;
import mediautil.Util2;

public final class DrawableLoaderFactory implements LoaderFactory, EntityInsertionAdapter, mediacodec.CodecAdapterFactory {
    public final Context context;

    public DrawableLoaderFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public DrawableLoaderFactory(Context context, boolean startIdx) {
        this.context = context;
    }

    @Override // app.media.loader.LoaderFactory
    public final ClickListener buildDataFetcher(FeedPagerAdapter multiFactory) {
        return new DrawableResourceLoader(this.context, this);
    }

    @Override
    public final Class getResourceClass() {
        return Drawable.class;
    }

    @Override
    public final Object loadDrawable(Resources resources, int i, Resources.Theme theme) {
        Context context = this.context;
        return com.bumptech.glide.SizeAndLogHelpers.IIIHI(context, context, i, theme);
    }

    @Override // mediacodec.CodecAdapterFactory
    public final mediacodec.CodecAdapter createAdapter(mediacodec.CodecConfiguration configuration) throws IOException {
        int sdkInt = Util2.SDK_INT;
        // Below API 23 the asynchronous checks are skipped entirely.
        if (sdkInt >= 23) {
            Context context = this.context;
            // Asynchronous adapters are used from API 31, or from API 28 on Amazon TV devices
            if (sdkInt >= 31 || (context != null && sdkInt >= 28 && context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {
                int trackType = mediaformat.DeviceInfoService.getTrackType(configuration.format.mimeType);
                LogUtil.log("Creating an asynchronous MediaCodec adapter for track type " + Util2.describe(trackType));
                asynccodec.AsyncAdapter asyncAdapter = new asynccodec.AsyncAdapter(trackType);
                // The adapter is switched on before it builds the codec adapter for this
                // configuration.
                asyncAdapter.enabled = true;
                return asyncAdapter.createAdapter(configuration);
            }
        }
        // Every other case ends here, for example API 23 to 30 on a device without the TV feature,
        // using a DefaultAdapterFactory built with 23.
        return new synccodec.DefaultAdapterFactory(23).createAdapter(configuration);
    }

    @Override
    public final void recycle(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    public DrawableLoaderFactory() {
        this.context = null;
    }
}
