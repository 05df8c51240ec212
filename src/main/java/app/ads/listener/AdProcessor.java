/*
 * Maps one CallbackAdapter event to an Object result in process.
 */
package app.ads.listener;

import callback.CallbackAdapter;

public interface AdProcessor {
    Object process(CallbackAdapter event);
}
