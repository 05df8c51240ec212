/*
 * Defers a call with the stored u6 and AdMetaInfo: mode 0 runs u6.IIIHIIHHHI and all other modes
 * run u6.IHIHHHIH. Both fields are final, so every run of the same instance repeats the identical
 * call.
 */
package app.dispatch6;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.u6;

public final class U6InfoRunnable implements Runnable {

    public final int mode;
    public final u6 target;
    public final AdMetaInfo adMetaInfo;

    public U6InfoRunnable(u6 target, AdMetaInfo adMetaInfo, int i) {
        this.mode = i;
        this.target = target;
        this.adMetaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                u6.IIIHIIHHHI(this.target, this.adMetaInfo);
                return;
            default:
                u6.IHIHHHIH(this.target, this.adMetaInfo);
                return;
        }
    }
}
