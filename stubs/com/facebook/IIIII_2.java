// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// import; it hands on to the served SDK. Called members only.
package com.facebook;

/** Runs a batch of Graph API requests in the background (GraphRequestAsyncTask). */
public final class IIIII_2 extends GraphRequestAsyncTask {
    public IIIII_2(GraphRequestBatch requests) {
        super(requests);
    }

    public IIIII_2(IIIHIIHHIHHH_2 requests) {
        super(requests.batch);
    }
}
