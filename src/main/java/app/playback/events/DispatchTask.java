/*
 * Captures a Player2, a long id and an int selector so the shared Callback interface can later
 * route a RegionConfig to one of four AdRequest2 static handlers; invoke casts its argument to
 * RegionConfig, so callers must pass one.
 */
package app.playback.events;

import util.Callback;

public final class DispatchTask implements Callback {
    public final int opType;
    public final Player2 target;
    public final long eventId;

    public DispatchTask(Player2 player2, long j, int i) {
        this.opType = i;
        this.target = player2;
        this.eventId = j;
    }

    @Override
    public final void invoke(Object obj) {
        int id = this.opType;
        RegionConfig regionConfig = (RegionConfig) obj;
        switch (id) {
            case 0:
                AdRequest2.notifyStart(this.target, this.eventId, regionConfig);
                return;
            case 1:
                AdRequest2.notifyStop(this.target, this.eventId, regionConfig);
                return;
            case 2:
                AdRequest2.notifyPause(this.target, this.eventId, regionConfig);
                return;
            // Every selector other than 0, 1 or 2, negative values included, ends here.
            default:
                AdRequest2.notifyResume(this.target, this.eventId, regionConfig);
                return;
        }
    }
}
