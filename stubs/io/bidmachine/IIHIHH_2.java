// Stand-in for a BidMachine SDK internal (not served) under its minified name: resumes a suspended
// call on its dispatcher, as the app's merged classes call it.
package io.bidmachine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class IIHIHH_2 {
    private IIHIHH_2() {
    }

    public static Continuation<Object> IIHIHHIIIH(Continuation<Object> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
