/*
 * Routes audio focus changes either to p8.a or to an AudioFocusManager, depending on the mode set
 * at construction. The target is cast to the type that mode expects, so a mismatched pair fails
 * with ClassCastException on the first callback. In the AudioFocusManager path, the platform
 * focus-change code picks a focus state number and, where a PlayerControl is attached, a player
 * command number. The command is skipped while playerControl is null, but the state is still set.
 */
package app.dispatch6;

import android.media.AudioManager;

import com.inmobi.media.p8;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.exoplayer.AudioFocusManager;
import io.bidmachine.media3.exoplayer.AudioFocusManager$PlayerControl;

import app.util.CommonHelpers;

/**
 * Dispatcher for AudioManager.OnAudioFocusChangeListener callbacks.
 *
 * <p>mode 0 → p8
 * <p>other modes → AudioFocusManager
 */
public final class AudioFocusDispatcher implements AudioManager.OnAudioFocusChangeListener {

    public final int mode;
    public final Object target;

    public AudioFocusDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        switch (mode) {
            case 0: // p8 (InMobi)
                p8.a((p8) target, i);
                break;
            default: { // AudioFocusManager
                AudioFocusManager manager = (AudioFocusManager) target;

                if (i == AudioManager.AUDIOFOCUS_GAIN) {
                    manager.setAudioFocusState(2);
                    AudioFocusManager$PlayerControl pc = manager.playerControl;
                    if (pc != null) {
                        pc.executePlayerCommand(1);
                    }
                    break;
                }
                // On permanent loss, the player command goes out before focus is abandoned, and
                // the state is set last, after abandonAudioFocusIfHeld returns.
                if (i == AudioManager.AUDIOFOCUS_LOSS) {
                    AudioFocusManager$PlayerControl pc1 = manager.playerControl;
                    if (pc1 != null) {
                        pc1.executePlayerCommand(-1);
                    }
                    manager.abandonAudioFocusIfHeld();
                    manager.setAudioFocusState(1);
                    break;
                }
                // Both transient losses share the pause path. A duckable loss falls into it only
                // when the attributes have content type 1; otherwise, including when
                // audioAttributes is null, it sets state 4 and leaves the player alone.
                if (i == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || i == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    if (i == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                        AudioAttributes attributes = manager.audioAttributes;
                        // content type 1 pauses instead of ducking
                        boolean pausesWhenDucked = attributes != null && attributes.contentType == 1;
                        if (!pausesWhenDucked) {
                            manager.setAudioFocusState(4);
                            break;
                        }
                    }
                    AudioFocusManager$PlayerControl pc2 = manager.playerControl;
                    if (pc2 != null) {
                        pc2.executePlayerCommand(0);
                    }
                    manager.setAudioFocusState(3);
                    break;
                }

                // Any other code, such as AUDIOFOCUS_GAIN_TRANSIENT, is only logged and changes no
                // state.
                CommonHelpers.logWarningWithInt(i, "Unknown focus change type: ", "AudioFocusManager");
                break;
            }
        }
    }
}
