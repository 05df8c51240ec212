/*
 * Holds a player, a period callback and an integer type. When invoked, it casts the listener to
 * EventListener and passes all three to one of four AdRequest2 notifications, chosen by the type.
 */
package app.playback.events;

import player.PeriodCallback;
import util.Callback;

public final class CallbackDispatcher implements Callback {

  public final int type;
  public final PeriodCallback handler;
  public final Player2 owner;

  public CallbackDispatcher(Player2 owner, PeriodCallback handler, int type) {
    this.type = type;
    this.owner = owner;
    this.handler = handler;
  }

  @Override
  public final void invoke(Object listener) {
    int type = this.type;
    EventListener eventListener = (EventListener) listener;
    switch (type) {
      case 0:
        AdRequest2.notifyAudioEnabled(this.owner, this.handler, eventListener);
        break;
      case 1:
        AdRequest2.notifyAudioDisabled(this.owner, this.handler, eventListener);
        break;
      case 2:
        AdRequest2.notifyVideoEnabled(this.owner, this.handler, eventListener);
        break;
      // Any type other than 0, 1 or 2, negatives included, reports video disabled.
      default:
        AdRequest2.notifyVideoDisabled(this.owner, this.handler, eventListener);
        break;
    }
  }
}
