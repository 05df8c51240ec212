/*
 * Defers a call to B6.a for mode 0 or B6.b for any other mode, passing the stored B6, flag and
 * text exactly as given at construction. Running it does nothing else.
 */
package app.dispatch6;

import com.inmobi.media.B6;

public final class B6BoolRunnable implements Runnable {

    public final int mode;
    public final B6 target;
    public final boolean flag;
    public final String text;

    public B6BoolRunnable(B6 b6, boolean z, String str, int i) {
        this.mode = i;
        this.target = b6;
        this.flag = z;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                B6.a(this.target, this.flag, this.text);
                return;
            default:
                B6.b(this.target, this.flag, this.text);
                return;
        }
    }
}
