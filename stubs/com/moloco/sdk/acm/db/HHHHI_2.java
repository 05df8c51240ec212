// Stand-in for an internal type of the Moloco SDK's metrics store (com.moloco.sdk.acm) under the made-up
// name that the app's merged classes name: the events DAO over its database. Called members only.
package com.moloco.sdk.acm.db;

public class HHHHI_2 {
    /** The database the events are kept in. */
    public final EventsDatabase IHIHHHIH;

    public HHHHI_2(EventsDatabase database) {
        IHIHHHIH = database;
    }
}
