// Stand-in for an internal type of the Moloco SDK's metrics store (com.moloco.sdk.acm)
// that the app's merged classes name: the events DAO over its database. Called members only.
package com.moloco.sdk.acm.db;

public class EventsDao {
    /** The database the events are kept in. */
    public final EventsDatabase database;

    public EventsDao(EventsDatabase database) {
        this.database = database;
    }
}
