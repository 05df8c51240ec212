/*
 * Carries a player, a session key and two long values. When invoked, it passes them with the
 * listener, cast to EventListener, to either the audio or the video decoder-initialized
 * notification on AdRequest2.
 */
package app.playback.events;

import util.Callback;

public final class KeyedAction implements Callback {

  public final int type;
  public final Player2 owner;
  public final String sessionKey;
  public final long timestampMs;
  public final long durationMs;

  public KeyedAction(Player2 owner, String sessionKey, long timestampMs, long durationMs, int type) {
    this.type = type;
    this.owner = owner;
    this.sessionKey = sessionKey;
    this.timestampMs = timestampMs;
    this.durationMs = durationMs;
  }

  @Override
  public final void invoke(Object listener) {
    switch (type) {
      case 0:
        AdRequest2.notifyAudioDecoderInitialized(
                this.owner,
                this.sessionKey,
                this.timestampMs,
                this.durationMs,
                (EventListener) listener);
        break;
      // Every type other than 0 reports a video decoder, so only 0 selects the audio one.
      default:
        AdRequest2.notifyVideoDecoderInitialized(
                this.owner,
                this.sessionKey,
                this.timestampMs,
                this.durationMs,
                (EventListener) listener);
        break;
    }
  }
}
