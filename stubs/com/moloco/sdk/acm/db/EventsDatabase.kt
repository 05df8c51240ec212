// Stand-in for the Moloco SDK's metrics database (com.moloco.sdk.acm), whose Room implementation is
// generated in the SDK. The app's merged classes run their blocks in its transactions. Called members only.
package com.moloco.sdk.acm.db

import androidx.room.RoomDatabase
import androidx.room.withTransaction as roomTransaction

abstract class EventsDatabase : RoomDatabase() {
    /** Runs [block] with the writable database inside one transaction and gives back its result. */
    suspend fun withTransaction(block: (Any?) -> Any?): Any? = roomTransaction { block(openHelper.writableDatabase) }
}
