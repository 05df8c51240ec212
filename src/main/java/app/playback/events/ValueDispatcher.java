/*
 * Holds a player, an int and a long, and when invoked notifies the listener of dropped video
 * frames or of a frame processing offset. The constructor's parameter order alone sets the kind.
 */
package app.playback.events;

import util.Callback;

public final class ValueDispatcher implements Callback {
  public final int kind;
  public final Player2 owner;
  public final int intValue;
  public final long longValue;

  public ValueDispatcher(Player2 owner, int intValue, long longValue) {
    this.kind = 0;
    this.owner = owner;
    this.intValue = intValue;
    this.longValue = longValue;
  }

  /**
   * It takes the same field types as the first constructor; only the swapped order (long before
   * int) selects kind 1.
   */
  public ValueDispatcher(Player2 owner, long longValue, int intValue) {
    this.kind = 1;
    this.owner = owner;
    this.longValue = longValue;
    this.intValue = intValue;
  }

  @Override
  public final void invoke(Object listener) {
    switch (this.kind) {
      case 0:
        AdRequest2.notifyDroppedVideoFrames(
                this.owner,
                this.intValue,
                this.longValue,
                (EventListener) listener);
        break;
      default:
        Player2 player = this.owner;
        long value = this.longValue;
        int type = this.intValue;

        EventListener eventListener = (EventListener) listener;
        // The int goes before the long here, the same order as in the dropped-frames call.
        AdRequest2.notifyVideoFrameProcessingOffset(player, type, value, eventListener);
        break;
    }
  }


}
