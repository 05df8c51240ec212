/*
 * An OpenResult that pairs a CallbackAdapter key with an Object value.
 */
package app.ads.listener;

import callback.CallbackAdapter;
import result.OpenResult;

public interface KeyValueEntry extends OpenResult {
    CallbackAdapter getKey();

    Object getValue();
}
