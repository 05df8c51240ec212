package ads.mediation

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Inserts work dependencies, each a pair of the work spec id and the id of the work it waits for
 * ([kind] as the merged classes give it).
 */
class DependencyInsertAdapter(database: RoomDatabase, @JvmField val kind: Int) : EntityInsertionAdapter<Pair<String, String>>(database) {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Pair<String, String>) {
        statement.bindString(1, entity.first)
        statement.bindString(2, entity.second)
    }
}
