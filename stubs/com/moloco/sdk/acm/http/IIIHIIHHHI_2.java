// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.acm) under the made-up name that the
// app's merged classes build: the metrics post's body. Called members only.
package com.moloco.sdk.acm.http;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class IIIHIIHHHI_2 {
    public final List<? extends GeneratedMessageLite<?, ?>> countEvents;
    public final List<? extends GeneratedMessageLite<?, ?>> timerEvents;

    public IIIHIIHHHI_2(List<? extends GeneratedMessageLite<?, ?>> countEvents, List<? extends GeneratedMessageLite<?, ?>> timerEvents) {
        this.countEvents = countEvents;
        this.timerEvents = timerEvents;
    }
}
