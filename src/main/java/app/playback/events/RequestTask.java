/*
 * Stores two longs, an attempt count and a request object for two kinds of use. As a listener
 * callback, the object is a Player2, and kind picks an audio underrun or bandwidth estimate
 * notification. As a log message supplier, it is an AVMDLRequest handed to AVMDLHttpExcutor. The
 * constructor used must match the method called, or the casts fail.
 */
package app.playback.events;

import util.Callback;

import com.ss.mediakit.downloader.AVMDLHttpExcutor;
import com.ss.mediakit.downloader.AVMDLRequest;
import com.ss.mediakit.medialoader.AVMDLLog;

public final class RequestTask implements Callback, AVMDLLog.LogMessageSupplier {

  public final int kind;
  public final long startOffset;
  public final long length;
  public final int attempt;
  public final Object request;

  /**
   * Fixes kind at 2 and stores an AVMDLRequest, which suits get(); invoke() on this instance would
   * take the bandwidth branch.
   */
  public RequestTask(long startOffset, long length, AVMDLRequest request, int attempt) {
    this.kind = 2;
    this.startOffset = startOffset;
    this.length = length;
    this.request = request;
    this.attempt = attempt;
  }

  public RequestTask(Player2 owner, int attempt, long startOffset, long length, int kind) {
    this.kind = kind;
    this.request = owner;
    this.attempt = attempt;
    this.startOffset = startOffset;
    this.length = length;
  }

  @Override
  public final void invoke(Object listener) {
    switch (kind) {
      case 0:
        AdRequest2.notifyAudioUnderrun(
                (Player2) this.request,
                this.attempt,
                this.startOffset,
                this.length,
                (EventListener) listener);
        break;
      // Any kind other than 0 reports a bandwidth estimate.
      default:
        AdRequest2.notifyBandwidthEstimate(
                (Player2) this.request,
                this.attempt,
                this.startOffset,
                this.length,
                (EventListener) listener);
        break;
    }
  }

  @Override
  public final String get() {
    AVMDLRequest request = (AVMDLRequest) this.request;
    int attempt = this.attempt;
    // Arguments go out as offset, length, request, attempt, unlike the order used in invoke().
    return AVMDLHttpExcutor.IHIHHHIH(this.startOffset, this.length, request, attempt);
  }
}
