// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.acm) that the
// app's merged classes build: the metrics post's body. Called members only.
package com.moloco.sdk.acm.http;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class MetricsRequestBody {
    public final List<? extends GeneratedMessageLite<?, ?>> countEvents;
    public final List<? extends GeneratedMessageLite<?, ?>> timerEvents;

    public MetricsRequestBody(List<? extends GeneratedMessageLite<?, ?>> countEvents, List<? extends GeneratedMessageLite<?, ?>> timerEvents) {
        this.countEvents = countEvents;
        this.timerEvents = timerEvents;
    }
}
