/*
 * Runs one of two actions on a controller's player, chosen by mode. Mode 0 records the mute state
 * and sets the volume to match. Any other mode copies the mute field into the holder's
 * playbackFlag.
 */
package player;

import android.media.MediaPlayer;

public final class VolumeTask implements Runnable {
    public final PlayerController controller;
    public final boolean mute;
    public final int mode;

    public VolumeTask(PlayerController controller, boolean mute, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.mute = mute;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                PlayerController controller = this.controller;
                // Skipped when the controller is released or has no player. The muted state is
                // recorded before the volume changes, so it is set even when mediaPlayer turns out
                // to be null.
                if (!controller.isReleased() && PlayerController.getPlayer(controller) != null) {
                    try {
                        PlayerController.setMuted(controller, this.mute);
                        MediaPlayer player = ((MediaPlayerHolder) PlayerController.getPlayer(controller)).mediaPlayer;
                        if (player != null) {
                            if (this.mute) {
                                // Volume 0 on both channels silences output, and 1.0 restores full
                                // scale.
                                player.setVolume(0.0F, 0.0F);
                            } else {
                                player.setVolume(1.0F, 1.0F);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                break;
            }
            // Every nonzero mode ends up here, without the released check that mode 0 makes.
            default: {
                PlayerController controller = this.controller;
                if (PlayerController.getPlayer(controller) != null) {
                    ((MediaPlayerHolder) PlayerController.getPlayer(controller)).playbackFlag = this.mute;
                }
            }
        }
    }
}
