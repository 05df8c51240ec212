// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network, no ad video. Called members only.
package io.bidmachine.nativead.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import io.bidmachine.iab.vast.TrackingEvent;

import java.util.ArrayList;
import java.util.List;

/** A native ad's video view: its player, its progress through the quartiles and the events tracked. */
public class MediaView extends FrameLayout {
    public boolean error;
    public boolean isMediaPlayerAvailable;
    public MediaPlayer mediaPlayer;
    public int videoDuration;
    public int quartile;
    public boolean onScreen;
    public final List<TrackingEvent> trackedEvents = new ArrayList<>();

    public MediaView(Context context) {
        super(context);
    }

    /** Drops the player after an error. */
    public void clearPlayerOnError() {
        error = true;
        isMediaPlayerAvailable = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isAdOnScreen() {
        return isShown() && getWidth() > 0 && getHeight() > 0;
    }

    public void processEvent(TrackingEvent event) {
        trackedEvents.add(event);
    }
}
