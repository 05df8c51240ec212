/*
 * Creates threads by delegating to U4.a for mode 0, U4.b for mode 1, or
 * MessagingServiceImpl.IIIIIHI otherwise. It returns whatever Thread that method builds for the
 * given Runnable.
 */
package app.dispatch6;

import com.applovin.impl.communicator.MessagingServiceImpl;
import com.inmobi.media.U4;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryImpl implements ThreadFactory {

    public final int mode;

    public ThreadFactoryImpl(int mode) {
        this.mode = mode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (mode) {
            case 0:  return U4.a(runnable);
            case 1:  return U4.b(runnable);
            default: return MessagingServiceImpl.IIIIIHI(runnable);
        }
    }
}
