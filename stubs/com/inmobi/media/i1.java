// Stand-in for an internal type of the InMobi SDK (com.inmobi.media) under the obfuscated name that the app's
// merged classes name; only their unreached branches use it. No ad is shown. Called members only.
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

/** Hands a task's successful result on to the SDK's callback. */
public class i1 {
    public static void a(Function1<Object, ?> callback, Object result) {
        callback.invoke(result);
    }
}
