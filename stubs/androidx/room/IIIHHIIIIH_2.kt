// Stand-in for Room's pooled query (androidx.room.RoomSQLiteQuery) under the made-up name that the app's
// merged classes name; it hands on to the real RoomSQLiteQuery. Called members only.
package androidx.room

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/** A query with its bound arguments. */
class IIIHHIIIIH_2 private constructor(private val query: RoomSQLiteQuery) : SupportSQLiteQuery {
    override val sql: String get() = query.sql
    override val argCount: Int get() = query.argCount
    override fun bindTo(statement: SupportSQLiteProgram) = query.bindTo(statement)

    /** Binds null to the argument at [index] (from 1). */
    fun HIIHIIIHIIH(index: Int) = query.bindNull(index)

    /** Binds [value] to the argument at [index] (from 1). */
    fun IIIHIHHIIIIH(index: Int, value: String) = query.bindString(index, value)

    fun release() = query.release()

    companion object {
        /** A query of [sql] with [argCount] arguments. */
        @JvmStatic
        fun IIHHHIHIHHHI(argCount: Int, sql: String): IIIHHIIIIH_2 = IIIHHIIIIH_2(RoomSQLiteQuery.acquire(sql, argCount))
    }
}
