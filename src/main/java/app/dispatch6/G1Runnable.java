/*
 * Defers a call with the stored G1 and AdMetaInfo: mode 0 runs G1.a and every other mode runs
 * G1.b. Both references are captured at construction, so the call uses that AdMetaInfo even if the
 * caller later reassigns its own variable.
 */
package app.dispatch6;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.G1;

public final class G1Runnable implements Runnable {

    public final int mode;
    public final G1 target;
    public final AdMetaInfo adMetaInfo;

    public G1Runnable(G1 g1, AdMetaInfo adMetaInfo, int i) {
        this.mode = i;
        this.target = g1;
        this.adMetaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                G1.a(this.target, this.adMetaInfo);
                return;
            default:
                G1.b(this.target, this.adMetaInfo);
                return;
        }
    }
}
