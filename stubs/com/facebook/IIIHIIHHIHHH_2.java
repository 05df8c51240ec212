// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// import; it hands on to the served SDK. Called members only.
package com.facebook;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/** A batch of Graph API requests: the served SDK's GraphRequestBatch (final there) and its requests. */
public final class IIIHIIHHIHHH_2 extends AbstractList<GraphRequest> {
    public final GraphRequestBatch batch;

    public IIIHIIHHIHHH_2(Collection<IHHHHIIIIHIHI_2> requests) {
        this.batch = new GraphRequestBatch(unwrap(requests));
    }

    private static Collection<GraphRequest> unwrap(Collection<IHHHHIIIIHIHI_2> requests) {
        ArrayList<GraphRequest> list = new ArrayList<>();
        for (IHHHHIIIIHIHI_2 request : requests) {
            list.add(request.request);
        }
        return list;
    }

    @Override
    public GraphRequest get(int index) {
        return batch.get(index);
    }

    @Override
    public int size() {
        return batch.size();
    }
}
