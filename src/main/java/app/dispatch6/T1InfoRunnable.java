/*
 * Defers a call with the stored T1 and AdMetaInfo to T1.IIHIHIIH for mode 0 or T1.IHIHHHIH for any
 * other mode. Nothing is validated, so null values reach the called method as they are.
 */
package app.dispatch6;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.T1;

public final class T1InfoRunnable implements Runnable {

    public final int mode;
    public final T1 target;
    public final AdMetaInfo adMetaInfo;

    public T1InfoRunnable(T1 t1, AdMetaInfo adMetaInfo, int i) {
        this.mode = i;
        this.target = t1;
        this.adMetaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                T1.IIHIHIIH(this.target, this.adMetaInfo);
                return;
            default:
                T1.IHIHHHIH(this.target, this.adMetaInfo);
                return;
        }
    }
}
