/*
 * Routes playback, click and load-error events to the registered sessions, which are kept in
 * twelve InterstitialCallback collections. Each method takes a snapshot of one collection and
 * walks it in order. resumePlayback walks the playback sessions: interstitial and rewarded-video
 * controllers get onFullscreenClosed, and every other controller is closed at its current position
 * and posts a tracking beacon. openClickUrl walks the active sessions, recording a click and
 * opening the URL for each one. notifyLoadError walks the error listeners and passes the error to
 * every holder that still yields a listener.
 */
package app.events;

import app.ads.dispatch.AdFormat;

import ad.controller.AdController;
import ad.controller.AdLoadError;
import ad.controller.AdLoadListener2;

import ad.interstitial.InterstitialCallback;

import tracking.EventTracker;
import tracking.TrackEventTask;
import app.runner.CallbackHolder;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class AdPlaybackController extends listener.ListenerHub {
    public final InterstitialCallback activeSessions = new InterstitialCallback(4);
    public final InterstitialCallback playbackSessions = new InterstitialCallback(4);
    public final InterstitialCallback pendingSessions = new InterstitialCallback(4);
    public final InterstitialCallback pausedSessions = new InterstitialCallback(4);
    public final InterstitialCallback clickSessions = new InterstitialCallback(4);
    public final InterstitialCallback skipSessions = new InterstitialCallback(4);
    public final InterstitialCallback errorListeners = new InterstitialCallback(4);
    public final InterstitialCallback rewardSessions = new InterstitialCallback(4);
    public final InterstitialCallback closeSessions = new InterstitialCallback(4);
    public final InterstitialCallback impressionSessions = new InterstitialCallback(4);
    public final InterstitialCallback completedSessions = new InterstitialCallback(4);
    public final InterstitialCallback loadSessions = new InterstitialCallback(4);

    public final void resumePlayback() {
        InterstitialCallback this_resume = this.playbackSessions;
        ArrayList list = (ArrayList) this_resume.snapshot();
        Iterator it = list.iterator();
        while(it.hasNext()) {
            AdController i = (AdController)it.next();
            AdFormat ad = AdFormat.INTERSTITIAL;
            AdFormat ad2 = i.adSpec.format;
            // Both INTERSTITIAL and VIDEO_REWARD fall through to onFullscreenClosed below; only
            // the other formats enter this branch.
            if(ad != ad2 && AdFormat.VIDEO_REWARD != ad2) {
                // The position is read once so that close and the beacon report the same value.
                int cur = i.videoPlayer.getCurrentPositionMs();
                i.close(cur);
                double progress = i.maxProgress;
                EventTracker tracker = i.eventTracker;
                // The beacon carries code 10, the same position and the controller's max progress,
                // and it runs later on the tracker's handler rather than inline.
                tracker.handler.post(new TrackEventTask(tracker, cur, progress, 10));
                continue;
            }

            i.onFullscreenClosed();
        }
    }

    public final void openClickUrl(String url) {
        ArrayList list = (ArrayList) this.activeSessions.snapshot();
        Iterator it = list.iterator();
        while(it.hasNext()) {
            AdController i = (AdController)it.next();
            EventTracker i2 = i.eventTracker;
            int progress = i.videoPlayer.getCurrentPositionMs();
            double var3 = i.maxProgress;
            Map map = Collections.singletonMap("to", url);
            // The click is tracked with code 15 and the URL under the key "to" before the intent
            // is built, so the track call has already run if startActivity throws.
            i2.track(15, (long)progress, var3, null, map);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
            // activity from a context that isn't an Activity.
            intent.setFlags(268435456);
            // With three active sessions, the click is tracked three times and the URL is opened
            // three times.
            i.context.startActivity(intent);
        }
    }

    public final void notifyLoadError(AdLoadError error) {
        InterstitialCallback this_notifyLoadError = this.errorListeners;
        ArrayList list = (ArrayList) this_notifyLoadError.snapshot();
        Iterator it = list.iterator();
        // The nested loops exit only through the return once the iterator is exhausted.
        while(true) {
            while(true) {
                if(!it.hasNext()) {
                    return;
                }
                CallbackHolder ref = (CallbackHolder)it.next();
                AdLoadListener2 i = (AdLoadListener2) ref.clickRef.get();
                // A holder whose lookup returns null is skipped without any notice, and the loop
                // goes on to the next one.
                if(i != null) {
                    i.onFiveAdLoadError(ref.owner, error);
                }
            }
        }
    }
}
