package dbquery

import com.moloco.sdk.acm.db.HHHHI_2
import com.moloco.sdk.acm.db.IIHIHIIH_2
import com.moloco.sdk.acm.db.IIIIIHI_2
import sqlite.DbConnection

/** Reads the recorded metric events, oldest first. */
object EventQueries {
    @JvmStatic
    fun query(dao: HHHHI_2, db: DbConnection): List<IIIIIHI_2> {
        val events = ArrayList<IIIIIHI_2>()
        db.query("SELECT id, name, timestamp, eventType, data, tags FROM events ORDER BY id").use { c ->
            while (c.moveToNext()) {
                val tags = c.getString(5)
                events.add(
                    IIIIIHI_2(
                        c.getLong(0),
                        c.getString(1),
                        c.getLong(2),
                        IIHIHIIH_2.valueOf(c.getString(3)),
                        if (c.isNull(4)) null else c.getLong(4),
                        if (tags.isNullOrEmpty()) emptyList() else tags.split(","),
                    )
                )
            }
        }
        return events
    }
}
