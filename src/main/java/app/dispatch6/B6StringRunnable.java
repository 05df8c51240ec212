/*
 * Defers a call that passes the stored B6 and text to B6.a for mode 0, B6.c for mode 1, or B6.b
 * for every other mode. The text reference is passed through as stored, null included.
 */
package app.dispatch6;

import com.inmobi.media.B6;

public final class B6StringRunnable implements Runnable {

    public final int mode;
    public final B6 target;
    public final String text;

    public B6StringRunnable(B6 b6, String str, int i) {
        this.mode = i;
        this.target = b6;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                B6.a(this.target, this.text);
                return;
            case 1:
                B6.c(this.target, this.text);
                return;
            default:
                B6.b(this.target, this.text);
                return;
        }
    }
}
