// Stand-in for a media3 type inside the BidMachine SDK (relocated there as io.bidmachine.media3), which no registry here serves; it plays
// nothing. Called members only.
package io.bidmachine.media3.exoplayer.trackselection;

import io.bidmachine.media3.common.TrackGroup;
import java.util.ArrayList;
import java.util.List;

/** Picks the tracks to play. */
public class DefaultTrackSelector {
    /** What the selection prefers. */
    public static final class Parameters {
    }

    /** One track of a group that a renderer can play. */
    public static class TrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;

        public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
        }

        /** Makes the infos of a group's tracks. */
        public interface Factory<T extends TrackInfo> {
            List<T> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }

    /** The text tracks of [group] that the renderer handles (format support 4). */
    public static List<TrackInfo> textTrackInfos(Parameters parameters, String selectedAudioLanguage, String preferredLanguage, int rendererIndex, TrackGroup group, int[] formatSupports) {
        List<TrackInfo> infos = new ArrayList<>();
        for (int i = 0; i < group.length; i++) {
            if ((formatSupports[i] & 7) == 4) {
                infos.add(new TrackInfo(rendererIndex, group, i));
            }
        }
        return infos;
    }

    /** The video tracks of [group] that the renderer handles (format support 4). */
    public static List<TrackInfo> videoTrackInfos(Parameters parameters, String mimeType, int[] adaptiveSupports, android.graphics.Point viewport, int rendererIndex, TrackGroup group, int[] formatSupports) {
        List<TrackInfo> infos = new ArrayList<>();
        for (int i = 0; i < group.length; i++) {
            if ((formatSupports[i] & 7) == 4) {
                infos.add(new TrackInfo(rendererIndex, group, i));
            }
        }
        return infos;
    }
}
