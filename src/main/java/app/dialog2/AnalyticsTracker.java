/*
 * Runs one of several startup or UI jobs chosen by the int mode fixed at construction, each using
 * the stored Context. Modes 2 and 3 chain: mode 2 creates a one-thread executor and hands it a new
 * tracker in mode 3, so the profile write happens off the calling thread. Mode 6 syncs per-app
 * locales on Android 13 and later, using a component's enabled state as a one-time marker, and
 * sets AppCompatDelegateStatics.appLocalesSynced on every mode-6 run.
 */
package app.dialog2;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegateWindow;
import androidx.appcompat.app.AppCompatDelegateStatics;

import androidx.profileinstaller.ProfileInstaller;
import collections.ElementSet;
import collections.ElementSetIterator;
import locales.LocaleListHolder;
import locales.LocaleListWrapper;
import locales.VersionCheck;

import com.inmobi.media.cf;
import com.pubmatic.sdk.common.utility.POBSharedPreferenceUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.pubnative.lite.sdk.utils.SoundUtils;
import net.pubnative.lite.sdk.vpaid.utils.FileUtils;

/**
 * Runnable whose work depends on mode. 0 shows LoadingDialogManager, 1 shows LoadingDialog, 2 queues
 * mode 3 on a background thread, 3 writes the app's startup profile (ProfileInstaller), 4 to 8 call SDK helpers, and any other
 * value calls FileUtils.
 */
public final class AnalyticsTracker implements Runnable {

    public final Context context;

    /**
     * Only the mode and context are kept here, so the work happens when run() is called, on
     * whatever thread runs this Runnable.
     */
    public AnalyticsTracker(Context context, int type) {
        this.mode = type;

        this.context = context;
    }

    public final int mode;

    public final void run() {
        switch (this.mode) {
            case 0: {
                LoadingDialogManager.INSTANCE.show(this.context, false);
                break;
            }
            case 1: {
                LoadingDialog.INSTANCE.showLoading(this.context, false);
                break;
            }
            case 2: {
                Context sd = this.context;

                // Core size 0, max 1, zero keep-alive and an unbounded queue: ThreadPoolExecutor
                // still starts one worker when none exists, runs the queued task, and lets that
                // thread end as soon as it is idle.
                ThreadPoolExecutor localThreadPoolExecutor = new ThreadPoolExecutor(
                        0,
                        1,
                        0,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue());

                // Re-enters this class with mode 3 so ProfileInstaller.writeProfile runs on the
                // pool's worker instead of the caller's thread.
                localThreadPoolExecutor.execute(new AnalyticsTracker(sd, 3));
                break;
            }
            case 3: {
                ProfileInstaller.writeProfile(context);
                break;
            }
            case 4:
                cf.b(this.context);
                break;
            case 5:
                cf.d(this.context);
                break;
            case 6:
                // Below API 33 this whole block is skipped, but appLocalesSynced is still set
                // after it.
                if (Build.VERSION.SDK_INT >= 33) {
                    Context context = this.context;

                    ComponentName componentName = new ComponentName(
                            context,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService");

                    // The holder service's enabled state acts as a done flag: once the block below
                    // enables it, later runs go straight to setting appLocalesSynced.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName)
                            != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {

                        LocaleListHolder appLocales = null;

                        if (VersionCheck.isSupported()) {
                            ElementSet delegates = AppCompatDelegateStatics.activityDelegates;
                            delegates.getClass();

                            // Entries are WeakReferences, so get() returns null once a delegate
                            // has been collected; such entries are skipped rather than ending the
                            // loop.
                            for (ElementSetIterator it = new ElementSetIterator(delegates); it.hasNext(); ) {

                                AppCompatDelegateStatics delegate = (AppCompatDelegateStatics) ((WeakReference) it.next()).get();
                                if (delegate == null) {
                                    continue;
                                }

                                Context delegateContext = ((AppCompatDelegateWindow) delegate).context;
                                if (delegateContext == null) {
                                    continue;
                                }

                                // The first delegate with a context decides; no locale service means empty
                                Object obj = delegateContext.getSystemService("locale");
                                if (obj != null) {

                                    LocaleList list = ((LocaleManager) obj).getApplicationLocales();
                                    appLocales = new LocaleListHolder(new LocaleListWrapper(list));
                                }
                                break;
                            }
                            if (appLocales == null) {
                                appLocales = LocaleListHolder.EMPTY;
                            }

                        } else {
                            // Without VersionCheck support, the stored AppCompatDelegateStatics.requestedAppLocales
                            // value is used, falling back to empty when it is null.
                            appLocales = AppCompatDelegateStatics.requestedAppLocales;
                            if (appLocales == null)
                                appLocales = LocaleListHolder.EMPTY;
                        }

                        // Locales are restored from storage only when the list found above is
                        // empty; a non-empty list is left untouched.
                        if (appLocales.wrapper.localeList.isEmpty()) {
                            // 当用户代码尚未请求 Locale 时，读取应用的 Locale
                            String str = com.bumptech.glide.FocusAndPrefsHelpers.storedAppLocales(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                ((LocaleManager) systemService).setApplicationLocales(LocaleList.forLanguageTags(str));
                            }

                        }

                        // Runs whether or not locales were written, marking the sync as done;
                        // DONT_KILL_APP stops the system from killing the app process when the
                        // component state changes.
                        context.getPackageManager().setComponentEnabledSetting(
                                componentName,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                }

                // Set even on older APIs and when the component was already enabled.
                AppCompatDelegateStatics.appLocalesSynced = true;
                break;
            case 7:
                POBSharedPreferenceUtil.loadPreferences(this.context);
                break;
            case 8:
                SoundUtils.readSoundSettings(this.context);
                break;
            // Every mode outside 0 to 8, including negative values, lands here.
            default:
                FileUtils.prepareVideoCache(this.context);
        }
    }
}
