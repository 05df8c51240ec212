/*
 * Applies one of several transforms, picked by the type given at construction. apply casts the
 * target and the input to the classes its case expects, so a mismatched pair throws
 * ClassCastException. Cases 1, 2 and 4 each pass a Track to modifyTrack on a
 * FragmentedMp4Extractor from a different package. Case 3 escapes a string, and the default
 * releases a volume receiver.
 */
package app.mp4.extractor;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;

import app.dispatch.VolumeChangeReceiver;

import io.bidmachine.media3.common.util.Log;
import io.bidmachine.media3.exoplayer.IHHIHI_2;
import io.bidmachine.media3.exoplayer.IIHHII_2;
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor;
import io.bidmachine.media3.extractor.mp4.Track;

public final class TransformFunction implements Function {
    public final int type;
    public final Object target;

    public TransformFunction(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                EpisodeGridAdapter item = (EpisodeGridAdapter) obj;
                ChunkExtractor extractor = (ChunkExtractor) this.target;
                // getClass only forces a NullPointerException when target is null; the item is
                // returned unchanged.
                extractor.getClass();
                return item;
            case 1:
                FragmentedMp4Extractor mediaExtractor = (FragmentedMp4Extractor) this.target;
                return mediaExtractor.modifyTrack((Track) obj);
            case 2:
                com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor exoExtractor = (com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor) this.target;
                return exoExtractor.modifyTrack((com.google.android.exoplayer2.extractor.mp4.Track) obj);
            case 3:
                Escaper escaper = (Escaper) this.target;
                return escaper.escape((String) obj);
            case 4:
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.extractor.mp4.FragmentedMp4Extractor columbusExtractor = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.extractor.mp4.FragmentedMp4Extractor) this.target;
                return columbusExtractor.modifyTrack((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.extractor.mp4.Track) obj);
            default:
                IIHHII_2 state = (IIHHII_2) obj;
                IHHIHI_2 manager = (IHHIHI_2) this.target;
                // Unregistering only when the field is set, and nulling it afterwards, makes a
                // repeated call do nothing. A RuntimeException from unregisterReceiver is logged,
                // and the field is still cleared.
                VolumeChangeReceiver receiver = manager.HIIHHHIHHIIHH;
                if (receiver != null) {
                    try {
                        manager.IHIHHHIH.unregisterReceiver(receiver);
                    } catch (RuntimeException e) {
                        Log.w("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                    }
                    manager.HIIHHHIHHIIHH = null;
                }
                // The input state is returned as is, so this case acts only through its effect on
                // the target.
                return state;
        }
    }
}
