package app.config;

import android.content.Context;

import app.factory.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.example.syvanix.function.MyApplication;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Every field is static and shared app-wide. The strings start empty and the booleans other than
 * enabled start false.
 */
public final class GlobalState {

    public static String subtitle = "";

    public static String channelName = "";

    public static int clickCount = 0;

    @NotNull
    public static final GlobalState INSTANCE = new GlobalState();

    public static String titleText = "";

    public static String imageUrl = "";

    public static boolean enabled = true;

    public static boolean imageLoaded;

    public static boolean showAd;

    /**
     * Loads the image as a 150x225 bitmap with compression quality 60 into a target
     * that gets the scale and the callback.
     */
    public static void loadCompressedImage(String url, float scale, Function2<Object, Object, Object> callback) {
        MyApplication application = AppUtils.getApp();
        Context context = application;
        // The application context ties the request to the app, not to an activity lifecycle.
        RequestBuilder<Bitmap> options = Glide.with(context)
        .asBitmap().load(url).override(150, 225);
        // Quality 60 applies when the bitmap is encoded. The decoded size stays at 150x225.
        RequestBuilder<Bitmap> apply = options.set(BitmapEncoder.COMPRESSION_QUALITY, 60);
        // The target also gets the url. Results are delivered on the main thread.
        apply.into(new NovelByTypeCompanion(application, scale, callback, url));
    }
}
