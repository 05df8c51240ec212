/*
 * A Runnable that, when run, passes its stored handler instance and payload to one of two static
 * methods of BackgroundThreadStateHandler.
 */
package app.async;

import io.bidmachine.media3.common.util.BackgroundThreadStateHandler;

public final class HandlerRunnable implements Runnable
{

    public final int mode;
    public final BackgroundThreadStateHandler handler;
    public final Object payload;

    public HandlerRunnable(BackgroundThreadStateHandler handler, Object payload, int mode)
    {
        this.mode = mode;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final void run()
    {
        // Mode 0 selects the first static method; any other value selects the second.
        switch (mode)
        {
            case 0:
                BackgroundThreadStateHandler.IIIIIHI(handler, payload);
                break;
            default:
                BackgroundThreadStateHandler.IHIHHHIH(handler, payload);
                break;
        }
    }

}
