package model;

/** Hands a new player state to an ad controller on its thread ([kind] as the SDK gives it): its player follows the mute setting. */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final ad.controller.AdController controller;
    public final playerstate.PlayerState state;

    public DispatchTask(int kind, ad.controller.AdController controller, playerstate.PlayerState state) {
        this.kind = kind;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public void run() {
        controller.videoPlayer.a(state.isMuted());
    }
}
