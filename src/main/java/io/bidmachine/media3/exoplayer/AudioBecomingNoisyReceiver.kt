package io.bidmachine.media3.exoplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.media3.common.util.HandlerWrapper
import app.request.RequestHolder

/**
 * Receives the system's "audio becoming noisy" broadcast and tells [listener] on the event
 * handler, while [holder] still wants to know (its flag is set).
 */
class AudioBecomingNoisyReceiver(
    private val holder: RequestHolder,
    private val eventHandler: HandlerWrapper,
    private val listener: AudioBecomingNoisyManager.EventListener
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
            eventHandler.post {
                if (holder.flag) listener.onAudioBecomingNoisy()
            }
        }
    }
}
