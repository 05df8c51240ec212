/*
 * Runs one receiver step from a RequestHolder whose target serves as the context and whose extra
 * is the receiver.
 */
package io.bidmachine.media3.exoplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import app.request.RequestHolder

/** Registers (kind 0) or unregisters (kind 1) [holder]'s noisy-audio receiver with its application context. */
class ReceiverRegistrationRunnable(private val holder: RequestHolder, private val kind: Int) : Runnable {
    override fun run() {
        // If target is not a Context or extra not a BroadcastReceiver, these casts throw.
        val context = holder.target as Context
        val receiver = holder.extra as BroadcastReceiver
        if (kind == 0) {
            context.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        } else {
            // Every kind other than 0 lands here; Android throws IllegalArgumentException for a
            // receiver that is not registered.
            context.unregisterReceiver(receiver)
        }
    }
}
