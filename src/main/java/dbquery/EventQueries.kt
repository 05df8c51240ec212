/*
 * Runs one raw query over the events table through the given connection, ordered by id, and builds
 * one EventEntity per row, reading columns by their position in the select.
 */
package dbquery

import com.moloco.sdk.acm.db.EventsDao
import com.moloco.sdk.acm.db.EventType
import com.moloco.sdk.acm.db.EventEntity
import sqlite.DbConnection

/** Reads the recorded metric events, oldest first. */
object EventQueries {
    @JvmStatic
    fun query(dao: EventsDao, db: DbConnection): List<EventEntity> {
        val events = ArrayList<EventEntity>()
        db.query("SELECT id, name, timestamp, eventType, data, tags FROM events ORDER BY id").use { c ->
            while (c.moveToNext()) {
                // Tags are stored as one comma-joined string: null or "" gives an empty list, and
                // "a,b" gives ["a", "b"]. An unknown eventType name makes valueOf throw.
                val tags = c.getString(5)
                events.add(
                    EventEntity(
                        c.getLong(0),
                        c.getString(1),
                        c.getLong(2),
                        EventType.valueOf(c.getString(3)),
                        if (c.isNull(4)) null else c.getLong(4),
                        if (tags.isNullOrEmpty()) emptyList() else tags.split(","),
                    )
                )
            }
        }
        return events
    }
}
