/*
 * Controls the device music stream volume through the application's AudioManager, and keeps mute
 * state in static fields shared by all callers. oldNum holds the volume to restore, so muting
 * saves it and unmuting can bring it back. initVoice captures the starting volume once, guarded by
 * isAdd. setVoice applies an explicit mute flag, while setMediaPlaybackVolumeMuted flips isNoVoice
 * and applies the new value. MyApplication.instacn must already be set before any of these run.
 */
package com.example.syvanix.utils.videoPlay;

import android.media.AudioManager;

import com.example.syvanix.function.MyApplication;

import org.jetbrains.annotations.NotNull;

public final class VoiceUtils {
   @NotNull
   public static final VoiceUtils INSTANCE = new VoiceUtils();
   /**
    * Set once initVoice has run, after which later initVoice calls read nothing.
    */
   public static boolean isAdd = false;
   /**
    * Volume to restore on unmute, starting at 0.
    */
   public static int oldNum = 0;
   public static boolean isNoVoice = false;

   public final boolean isAdd() {
      return isAdd;
   }

   public final void setAdd(boolean isAdd) {
      VoiceUtils.isAdd = isAdd;
   }

   public final int getOldNum() {
      return oldNum;
   }

   public final void setOldNum(int oldNum) {
      VoiceUtils.oldNum = oldNum;
   }

   public final void initVoice() {
      if (!isAdd) {
         // "audio" is Context.AUDIO_SERVICE, and stream 3 is AudioManager.STREAM_MUSIC.
         AudioManager audioManager = (AudioManager)MyApplication.instacn.getSystemService("audio");
         if (audioManager != null) {
            oldNum = audioManager.getStreamVolume(3);
         }

         isAdd = true;
      }
   }

   public final void setVoice(boolean mute) {
      AudioManager audioManager = (AudioManager)MyApplication.instacn.getSystemService("audio");
      if (audioManager != null) {
         if (mute) {
            // Only a positive level overwrites oldNum, so muting an already silent stream keeps
            // the earlier saved level.
            int currentVolume = audioManager.getStreamVolume(3);
            if (currentVolume > 0) {
               oldNum = currentVolume;
            }
            audioManager.setStreamMute(3, mute);
         } else {
            int streamVolume;
            if ((streamVolume = audioManager.getStreamVolume(3)) > 0) {
               oldNum = streamVolume;
            }

            // If the stream still reads a positive level it is set to itself, and if it reads 0
            // the saved level returns, e.g. oldNum 7 restores volume 7. Flag 0 shows no volume UI.
            audioManager.setStreamVolume(3, oldNum, 0);
         }
      }

   }

   public final boolean isNoVoice() {
      return isNoVoice;
   }

   public final void setNoVoice(boolean isNoVoice) {
      VoiceUtils.isNoVoice = isNoVoice;
   }

   public final void setMediaPlaybackVolumeMuted() {
      // XOR with true flips the flag, so successive calls alternate between muting and restoring.
      isNoVoice = isNoVoice ^ true;
      AudioManager audioManager = (AudioManager)MyApplication.instacn.getSystemService("audio");
      if (audioManager != null) {
         if (isNoVoice) {
            int currentVolume = audioManager.getStreamVolume(3);
            if (currentVolume > 0) {
               oldNum = currentVolume;
            }
            audioManager.setStreamMute(3, isNoVoice);
         } else {
            int streamVolume;
            if ((streamVolume = audioManager.getStreamVolume(3)) > 0) {
               oldNum = streamVolume;
            }

            audioManager.setStreamVolume(3, oldNum, 0);
         }
      }

   }
}
