/*
 * Packs an owner object, an argument object and a long into one immutable value that serves
 * several callback interfaces. Each interface method casts owner and argument to the types its
 * target needs and passes the long along. invoke() forwards to a listener notification picked by
 * kind, execute() records an uploader's next call time, get() builds a log string and then()
 * continues a config fetch. The instance must be built with values that fit the interface it is
 * used through, or the casts throw ClassCastException.
 */
package app.playback.events;

import util.Callback;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.HTTPDNSHosts;

import java.util.HashMap;

public final class DeferredTask implements Callback, SynchronizationGuard.CriticalSection, ListenerSet.Event, Continuation, AVMDLLog.LogMessageSupplier, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {

  // Selects which listener call invoke() forwards to.
  public final int kind;

  /**
   * Cast differently by each method: to Player2 or an EventTime in invoke(), to Uploader in
   * execute(), to String in get() and to ConfigFetchHandler in then().
   */
  public final Object owner;

  public final Object argument;

  /**
   * Passed on unchanged to every target except in execute(), which adds it to the clock's current
   * time.
   */
  public final long delayMs;

  public DeferredTask(int kind, long delayMs, Object owner, Object argument) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
    this.delayMs = delayMs;
  }

  /**
   * Sets kind to 3 and stores the handler and map in the fields that then() casts them back from.
   */
  public DeferredTask(ConfigFetchHandler configFetchHandler, long j, HashMap hashMap) {
    kind = 3;
    owner = configFetchHandler;
    delayMs = j;
    argument = hashMap;
  }

  @Override
  public final void invoke(Object obj) {
    switch (kind) {
      case 0:
        AdRequest2.notifyRenderedFirstFrame(
                (Player2) this.owner,
                this.argument,
                this.delayMs,
                (EventListener) obj);
        break;
      // Although default sits in the middle of the switch, it still catches only the kinds not
      // listed, such as 1, 3 and 4, because Java tries every case label before default.
      default:
        io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.HHHIIIHIII(
                (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.owner,
                this.argument,
                this.delayMs,
                (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
        break;
      case 2:
        DefaultAnalyticsCollector.IHIHIIIIHI(
                (AnalyticsListener.EventTime) this.owner,
                this.argument,
                this.delayMs,
                (AnalyticsListener) obj);
        break;
      case 5:
        com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.HIHIHIIIHHHHH(
                (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.owner,
                this.argument,
                this.delayMs,
                (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener) obj);
        break;
    }
  }

  @Override
  public final Object execute() {
    Uploader uploader = (Uploader) this.owner;
    long j = this.delayMs;
    // The delay is added to the uploader clock's current time, so a clock reading 1,000 with a
    // delay of 500 gives 1,500.
    long time = uploader.IHHI.getTime() + j;
    uploader.IIHIHIIH.recordNextCallTime((TransportContext) this.argument, time);
    return null;
  }

  @Override
  public final String get() {
    String str = (String) this.argument;
    long j = this.delayMs;
    String str2 = (String) this.owner;
    // The owner string goes second and the argument string third, so the call's argument order
    // differs from the order the fields are read in.
    return HTTPDNSHosts.IIHIHIIH(j, str2, str);
  }

  @Override
  public Object then(Task task) {
    ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) owner;
    HashMap<String, String> hashMap = (HashMap<String, String>) argument;
    return ConfigFetchHandler.HIIHHHIHHIIHH(configFetchHandler, delayMs, hashMap, task);
  }
}
