// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network. Called members only.
package io.bidmachine;

import io.bidmachine.protobuf.InitResponse;

/** Stored init data to apply: the response and the session it came in. */
public final class StoredInitData {
    public final InitResponse response;
    public final String sessionId;

    public StoredInitData(InitResponse response, String sessionId) {
        this.response = response;
        this.sessionId = sessionId;
    }
}
