/*
 * Runs one of nineteen unrelated callbacks, chosen by the integer kind fixed at construction, so a
 * single Runnable type can be posted to handlers and executors for network delivery, cache
 * downloads, WorkManager work, crash reporting, stored config and ad SDK events. The constructors
 * store up to three operands in first, second and third, and run casts them back to whatever types
 * the chosen branch expects. The fields are public and mutable, so whoever builds the object must
 * put the right types in the right slots for its kind, or run fails with a ClassCastException.
 * Kinds above 18 fall through to the default branch.
 */
package app.tasks;

import app.ads.adapter.ActionWrapper;

import app.ads.gmascar.GmaAdAdapter;

import app.auxiliary.cache.AuxiliaryResourceCacheDownloadManager;
import app.auxiliary.cache.DownloadGroup;
import app.auxiliary.cache.DramaLoadTask;
import app.auxiliary.cache.ResourceFetchJob;

import app.callback.ErrorCallback;

import app.core.EventType2;
import app.core.ReportCache;

import safety.CrashGuard;

import app.crypto.CipherUtil;

import app.datasource.PlatformDataSource;

import app.dispatch.TypedWrapper;

import app.entity.EntityInsertionAdapter;

import app.event.EventHandler;

import app.exception.ExceptionReport;

import app.executor.TaskExecutor;

import app.host.PlayerHost;

import app.image.ImageSource;

import app.imageloader.LoadResult;

import app.queue.TaskQueue;

import app.response.ResponseData;

import app.service.ServiceConnectionListener;

import app.stacktrace.StackTraceFormatter;

import app.task2.EpisodeListener;
import app.task2.ViewTracker;

import app.text.TextHelpers;

import app.util.CommonHelpers;

import app.util.common.AppLogger;
import app.util.common.CommonUtils;

import ad.controller.HomeFragment;

import ads.mediation.RetrofitBuilder;

import crash.report.CrashReporter;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.work.WorkerParameters;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemalarm.ConstraintProxies;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.PackageManagerHelper;

import com.facebook.applinks.AppLinkData;
import com.google.common.util.concurrent.ListenableFuture;
import com.iab.omid.library.appodeal.adsession.ErrorType;

import io.bidmachine.core.Logger;
import io.bidmachine.iab.CacheControl;
import io.bidmachine.iab.IabError;
import io.bidmachine.iab.measurer.VastAdMeasurer;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.mraid.MraidWebView;
import io.bidmachine.iab.vast.VastActivityListener;
import io.bidmachine.iab.vast.VastRequest;
import io.bidmachine.iab.vast.VastRequestListener;
import io.bidmachine.measurer.MraidOMSDKAdMeasurer;
import io.bidmachine.measurer.OMSDKAdMeasurer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class ActionRunnable implements Runnable {
   /**
    * Selects the branch of run; values 0 to 18 have their own case and every other value uses the
    * default case.
    */
   public final int kind;
   /**
    * Untyped operand slots whose meaning depends on kind; run casts them without checks.
    */
   public Object first;
   public Object second;
   public Object third;

   public ActionRunnable(int kind) {
      super();
      this.kind = kind;
   }

   public ActionRunnable(int kind, Object first, Object second, Object third) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Fixes kind 17; the web view goes into first and the ad view into second, the reverse of the
    * argument order, because case 17 reads them that way.
    */
   public ActionRunnable(MraidAdView adView, MraidWebView webView, Runnable onDone) {
      super();
      this.kind = 17;
      this.second = adView;
      this.first = webView;
      this.third = onDone;
   }

   /**
    * Fixes kind 10: the measurer is destroyed at once and onDestroyed, if not null, is posted to
    * the handler one second later.
    */
   public ActionRunnable(MraidOMSDKAdMeasurer measurer, Runnable onDestroyed, Handler handler) {
      super();
      this.kind = 10;
      this.second = measurer;
      this.third = onDestroyed;
      this.first = handler;
   }

   /**
    * The arguments are taken in the order third, first, second, and the boolean is not stored.
    */
   public ActionRunnable(Object third, Object first, Object second, boolean flag, int kind) {
      super();
      this.kind = kind;
      this.third = third;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      // Default outcome for case 4 when the future cannot be read; result holds the callable's
      // value for case 7.
      boolean success = true;
      Object result = null;
      switch (this.kind) {
         // A cancelled request is finished with a canceled-at-delivery marker and gets neither
         // result nor error, and the onDelivered callback is skipped as well.
         case 0: {
            Request request = (Request)this.first;
            if (request.isCanceled()) {
               request.finish("canceled-at-delivery");
               return;
            }

            Response response = (Response)this.second;
            if (response.error == null) {
               request.deliverResponse(response.result);
            } else {
               request.deliverError(response.error);
            }

            // An intermediate response only adds a marker and leaves the request open for a later
            // final response; any other response finishes it as done.
            if (response.intermediate) {
               request.addMarker("intermediate-response");
            } else {
               request.finish("done");
            }

            Runnable onDelivered = (Runnable)this.third;
            if (onDelivered != null) {
               onDelivered.run();
               return;
            }

            return;
         }
         case 1: {
            // Kinds 1, 2, 5 and 6 each wrap this runnable in a different wrapper type and register
            // that wrapper with the executor or adapter held in first.
            ActionWrapper wrapper = new ActionWrapper(this, 16);
            ((TaskExecutor)this.first).register(wrapper);
            return;
         }
         case 2: {
            ViewTracker tracker = new ViewTracker(this, 17);
            ((TaskExecutor)this.first).register(tracker);
            return;
         }
         // Handles the failure of one download group: every job waiting on the group's key marks
         // it ready, records the error text unless the job is already cancelled, and is then filed
         // into the manager's high or low priority set before the manager dispatches the group.
         case 3: {
            DownloadGroup group = (DownloadGroup)this.first;
            AuxiliaryResourceCacheDownloadManager manager = (AuxiliaryResourceCacheDownloadManager)this.third;
            Iterator jobIterator = group.jobs.iterator();

            while (jobIterator.hasNext()) {
               ResourceFetchJob job = (ResourceFetchJob)jobIterator.next();
               // The key moves from waiting to ready even for a cancelled job, so a failed
               // download no longer blocks the job.
               job.waitingItems.remove(group.key);
               job.readyItems.add(group.key);
               if (!job.cancelled) {
                  // The error index is created lazily and dropped again after the job is
                  // cancelled, so it can be null here.
                  if (job.index == null) {
                     job.index = new HashMap();
                  }

                  if (!job.index.containsKey(group.key)) {
                     job.index.put(group.key, new ArrayList());
                  }

                  List errors = (List)job.index.get(group.key);
                  errors.add(androidx.appcompat.app.ThreadAndTextHelpers.concat("[Download ", group.key.resourceName,
                        " failed with DetailedError: ", ((CrashReporter)this.second).toString(), "]"));
                  // after ten failures the errors are reported once and no longer collected
                  if (errors.size() >= 10) {
                     // The list is joined with a comma after every entry, so errors e1 and e2
                     // produce [e1,e2,], and the logged message includes the job's retryCount.
                     Locale locale = Locale.US;
                     int retryCount = job.retryCount;
                     StringBuilder joined = new StringBuilder();
                     joined.append("[");
                     Iterator errorIterator = errors.iterator();

                     String errorList;
                     while (true) {
                        if (!errorIterator.hasNext()) {
                           errorList = joined.append("]").toString();
                           break;
                        }

                        String error = (String)errorIterator.next();
                        joined.append(error);
                        joined.append(",");
                     }

                     StringBuilder message = CommonHelpers.newBuilderIntStr(retryCount, "auxiliary resource cache download error is occurred ", " times for ad ots: ");
                     com.bumptech.glide.SizeAndLogHelpers.log(4, null,
                           TextHelpers.appendAndBuild(job.key, ". errors: ", errorList, message),
                           (ErrorCallback)job.directory.target);
                     job.cancelled = true;
                     job.index = null;
                  }
               }

               // The job's request kind is mapped through HomeFragment.priorityOf; index 0 selects
               // the high priority set and 1 the low one. Other indexes throw, with LOADED in the
               // message for raw priority 1 and PLAYING for 2; other raw priorities throw without
               // a message. A cancelled job is filed as well.
               int priority = job.request.kind;
               manager.getClass();
               int priorityIndex = HomeFragment.priorityOf(priority);
               DramaLoadTask bucket;
               if (priorityIndex != 0) {
                  if (priorityIndex != 1) {
                     String priorityName;
                     if (priority != 1) {
                        if (priority != 2) {
                           throw null;
                        }

                        priorityName = "PLAYING";
                     } else {
                        priorityName = "LOADED";
                     }

                     StringBuilder errorMessage = new StringBuilder();
                     errorMessage.append("Unknown DownloadRequesterPriority: ");
                     errorMessage.append(priorityName);
                     throw new RuntimeException(errorMessage.toString());
                  }

                  bucket = manager.lowPriorityQueue;
               } else {
                  bucket = manager.highPriorityQueue;
               }

               ((HashSet)bucket.callback).add(job);
            }

            manager.dispatchGroups(group);
            return;
         }
         case 4: {
            // get blocks until the future completes; if it is interrupted or the work failed,
            // success stays true.
            try {
               success = (Boolean)((ListenableFuture)this.third).get();
            } catch (InterruptedException e) {
               // keep the default result
            } catch (ExecutionException e) {
               // keep the default result
            }

            ((ExecutionListener)this.first).onExecuted((WorkGenerationalId)this.second, success);
            return;
         }
         case 5: {
            EpisodeListener listener = new EpisodeListener(this, 23);
            ((GmaAdAdapter)this.first).register(listener);
            return;
         }
         case 6: {
            TypedWrapper wrapper = new TypedWrapper(this, 16);
            ((GmaAdAdapter)this.first).register(wrapper);
            return;
         }
         case 7: {
            // Any exception from the callable is swallowed, so the handler still receives a
            // LoadResult, carrying a null value.
            try {
               result = ((Callable)this.first).call();
            } catch (Exception e) {
               // a failed call delivers a null result
            }

            LoadResult loadResult = new LoadResult(17, (ImageSource)(PlatformDataSource)this.second, result);
            ((Handler)this.third).post(loadResult);
            return;
         }
         case 8:
            // Reports the throwable in first with the fixed tag EnsureNotReachHere and the two
            // strings in second and third.
            PlayerHost.report(null, (Throwable)this.first, (String)this.second, "EnsureNotReachHere", (String)this.third);
            return;
         // Builds an ensure-style exception report from the stack in first, skipping the first
         // five frames. With eight frames, for example, frames 5, 6 and 7 are formatted and frame
         // 5 becomes the report's location. Stacks of six frames or fewer, a null frame 5 or empty
         // formatted text produce no report.
         case 9: {
            String message = (String)this.second;
            String extra = (String)this.third;
            StackTraceElement[] elements = (StackTraceElement[])this.first;
            if (elements != null) {
               try {
                  if (elements.length > 6) {
                     int index = 5;
                     StackTraceElement element = elements[5];
                     if (element != null) {
                        String stackText;
                        if (elements.length <= 0) {
                           stackText = null;
                        } else {
                           StringBuilder stackBuilder = new StringBuilder();
                           for (; index < elements.length; index++) {
                              StackTraceFormatter.append(elements[index], stackBuilder);
                           }
                           stackText = stackBuilder.toString();
                        }

                        if (!TextUtils.isEmpty(stackText)) {
                           ExceptionReport report = ExceptionReport.create(element, stackText, message, Thread.currentThread().getName(), extra, "core_exception_monitor");
                           // The report is tracked through PlayerHost, passed to the ENSURE event
                           // handler when one is registered, and queued through TaskQueue.enqueue.
                           PlayerHost.track(report);
                           RetrofitBuilder reporter = RetrofitBuilder.instance();
                           EventType2 eventType = EventType2.ENSURE;
                           if (eventType == null) {
                              reporter.getClass();
                           } else {
                              EventHandler handler = reporter.getHandler(eventType);
                              if (handler != null) {
                                 handler.handle(report, null, false);
                              }
                           }

                           ConcurrentHashMap<Object, ConcurrentLinkedQueue<ExceptionReport>> queues = TaskQueue.queues;
                           ConcurrentHashMap cache = ReportCache.cache;
                           TaskQueue.enqueue(null, report);
                           "[report] ".concat(String.valueOf(message));
                           Context context = npth.CrashGlobals.appContext;
                        }
                     }
                  }
               } catch (Throwable e) {
                  Context context = npth.CrashGlobals.appContext;
               }
            }

            return;
         }
         case 10: {
            ((MraidOMSDKAdMeasurer)this.second).destroy();
            Runnable onDestroyed = (Runnable)this.third;
            if (onDestroyed != null) {
               ((Handler)this.first).postDelayed(onDestroyed, 1000L);
               return;
            }
            return;
         }
         case 11: {
            OMSDKAdMeasurer measurer = (OMSDKAdMeasurer)this.third;

            try {
               // The error is recorded only when the measurer has an active ad session; otherwise
               // nothing happens, and any throwable is logged as a warning instead of being
               // thrown.
               if (measurer.adSession != null) {
                  measurer.adSession.error((ErrorType)this.first, (String)this.second);
                  measurer.log("error");
                  return;
               }
            } catch (Throwable e) {
               Logger.w(e);
               return;
            }

            return;
         }
         case 12:
            ((WorkManagerImpl)this.first).getProcessor().startWork((StartStopToken)this.second, (WorkerParameters.RuntimeExtras)this.third);
            return;
         case 13: {
            BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult)this.third;
            Context context = (Context)this.second;
            Intent intent = (Intent)this.first;

            // Enables or disables four constraint proxy receivers from boolean extras in the
            // intent; a missing extra counts as false and turns that receiver off.
            try {
               boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
               boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
               boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
               boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
               androidx.work.Logger logger = androidx.work.Logger.get();
               String receiverTag = ConstraintProxies.UPDATE_RECEIVER_TAG;
               logger.getClass();
               PackageManagerHelper.setComponentEnabled(context, ConstraintProxies.BATTERY_NOT_LOW, batteryNotLow);
               PackageManagerHelper.setComponentEnabled(context, ConstraintProxies.BATTERY_CHARGING, batteryCharging);
               PackageManagerHelper.setComponentEnabled(context, ConstraintProxies.STORAGE_NOT_LOW, storageNotLow);
               PackageManagerHelper.setComponentEnabled(context, ConstraintProxies.NETWORK_STATE, networkState);
               return;
            } finally {
               // The pending broadcast result is finished in finally, so the broadcast is released
               // even if reading the intent or changing a component throws.
               pendingResult.finish();
            }
         }
         case 14: {
            ComponentName name = (ComponentName)this.first;
            IBinder binder = (IBinder)this.second;
            ((ServiceConnectionListener)this.third).onConnected(name, binder);
            return;
         }
         // Stores the serialized ResponseData under projectId in the encrypted loc_config
         // preference. A failure while reading the preference is logged and leaves it unchanged.
         case 15: {
            String storedConfig;
            boolean empty;
            try {
               CommonUtils.ensurePrefsEditor();
               storedConfig = CommonUtils.prefs.getString("loc_config", "");
               empty = TextUtils.isEmpty(storedConfig);
            } catch (Throwable e) {
               AppLogger.error("ConfigEntityManager", "putProjectIdConfigBySP Throwable:" + e.getMessage());
               return;
            }

            String projectId = (String)this.second;
            ResponseData data = (ResponseData)this.first;
            EntityInsertionAdapter adapter = (EntityInsertionAdapter)this.third;
            try {
               // merge into the stored config when it can be decrypted, otherwise start a new one
               if (!empty) {
                  String cipherKey = CipherUtil.key;
                  String decrypted = CipherUtil.decrypt(storedConfig, cipherKey);
                  // If the stored value decrypts to empty text, it is overwritten below by a new
                  // config holding only this project; decrypted text that is not valid JSON
                  // reaches the catch and nothing is written.
                  if (!TextUtils.isEmpty(decrypted)) {
                     JSONObject config = new JSONObject(decrypted);
                     config.put(projectId, adapter.serialize(data));
                     CommonUtils.putPrefString("loc_config", CipherUtil.encrypt(config.toString(), cipherKey));
                     return;
                  }
               }

               // A fresh object holds only the current projectId, so it is used only when there is
               // no readable stored config to merge into.
               JSONObject config = new JSONObject();
               config.put(projectId, adapter.serialize(data));
               CommonUtils.putPrefString("loc_config", CipherUtil.encrypt(config.toString(), CipherUtil.key));
               return;
            } catch (Throwable e) {
               AppLogger.error("ConfigEntityManager", "putProjectIdConfigBySP Throwable:" + e.getMessage());
               return;
            }
         }
         case 16: {
            // Does nothing once this runnable's class has crashed. A throwable from the call goes
            // to CrashGuard.handleThrowable instead of the caller.
            if (CrashGuard.isObjectCrashing(this)) {
               return;
            }

            try {
               AppLinkData.fetchDeferredAppLinkData((Context)this.first, (String)this.second, (AppLinkData.CompletionHandler)this.third);
               return;
            } catch (Throwable e) {
               CrashGuard.handleThrowable(this, e);
               return;
            }
         }
         case 17: {
            // Passes the ad view and the web view to MraidAdView.a, then runs onDone if one was
            // given.
            MraidAdView.a((MraidAdView)this.second, (View)this.first);
            Runnable onDone = (Runnable)this.third;
            if (onDone != null) {
               onDone.run();
               return;
            }

            return;
         }
         case 18: {
            // Reports a VAST load error to the request's VastAdMeasurer when one is present, then
            // to the listener in second when that is not null.
            VastRequest request = (VastRequest)this.third;
            VastAdMeasurer measurer = VastRequest.b(request);
            IabError error = (IabError)this.first;
            if (measurer != null) {
               VastRequest.b(request).onError(error);
            }

            VastRequestListener listener = (VastRequestListener)this.second;
            if (listener != null) {
               // For a PartialLoad request, when the flag read through d is set and the one read
               // through e is not, the listener gets an expired error whose text names the cache
               // control and the original error; otherwise it gets the original error unchanged.
               if (VastRequest.c(request) == CacheControl.PartialLoad && VastRequest.d(request).get() && !VastRequest.e(request).get()) {
                  CacheControl cacheControl = VastRequest.c(request);
                  listener.onVastLoadFailed(request, IabError.expired(String.format("%s load failed after display - %s", new Object[]{cacheControl, error})));
               } else {
                  listener.onVastLoadFailed(request, error);
               }
            }

            return;
         }
         default: {
            // Reached for any kind above 18; reports a failed VAST show with the request in third
            // and the error in second, but only when the listener in first is not null.
            VastActivityListener listener = (VastActivityListener)this.first;
            if (listener != null) {
               listener.onVastShowFailed((VastRequest)this.third, (IabError)this.second);
            }
         }
      }
   }
}
