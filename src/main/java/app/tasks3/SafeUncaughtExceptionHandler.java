/*
 * Forwards a coroutine's uncaught exception to the thread pre-handler, but only below API 28. The
 * first call looks up Thread.getUncaughtExceptionPreHandler by reflection and caches the result, a
 * Method or null, in _preHandler. It then invokes that getter statically. If the getter returns a
 * Thread.UncaughtExceptionHandler, the throwable goes to it with the current thread. On API 28 and
 * above the method returns at once and does nothing.
 */
package app.tasks3;

import continuation.AttributeSet2;
import continuation.ContextElement;

import coroutines.UncaughtExceptionHandler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.jetbrains.annotations.Nullable;

public final class SafeUncaughtExceptionHandler extends ContextElement implements UncaughtExceptionHandler {

    // Holds "this" until the pre-handler getter has been looked up, then the Method or null.
    @Nullable
    private volatile Object _preHandler;

    public SafeUncaughtExceptionHandler() {
        super(UncaughtExceptionHandler.Key);
        // Using this as the sentinel keeps null free to mean that the lookup failed, so a failed
        // lookup is not retried.
        this._preHandler = this;
    }

    @Override
    public void handleException(AttributeSet2 context, Throwable throwable)
            throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 28) {
            return;
        }

        Method method;
        Object localPrehandler = this._preHandler;

        if (localPrehandler != this) {
            method = (Method) localPrehandler;
        } else {
            try {
                Method localMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);

                method = localMethod;
                // A getter that isn't both public and static counts as absent, because it is later
                // invoked with a null receiver.
                if (!Modifier.isPublic(localMethod.getModifiers()) || !Modifier.isStatic(localMethod.getModifiers())) {
                    method = null;
                }
            } catch (Throwable localThrowable) {
                method = null;
            }

            // Later calls reuse this stored result; two first calls running at once may each do
            // the lookup.
            this._preHandler = method;
        }

        Thread.UncaughtExceptionHandler localUncaughtExceptionHandler = null;
        if (method != null) {
            // The reflective exceptions declared on this method come from this invoke call.
            Object localObject3 = method.invoke(null, new Object[0]);

            // A null result, or a result that isn't a handler, means no handler is called.
            if (localObject3 instanceof Thread.UncaughtExceptionHandler) {
                localUncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) localObject3;
            }
        }
        if (localUncaughtExceptionHandler != null) {
            localUncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
