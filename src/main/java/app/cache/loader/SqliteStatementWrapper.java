/*
 * Adapts an Android SQLiteStatement to the SqlStatement interface by passing both execute calls
 * straight to it.
 */
package app.cache.loader;

import android.database.sqlite.SQLiteStatement;

import sqlite.SqlStatement;

public final class SqliteStatementWrapper extends AdHost implements SqlStatement {

    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int executeUpdateDelete() {
        // Returns the number of rows that the UPDATE or DELETE changed.
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        // Returns the new row ID, or -1 if the insert failed.
        return statement.executeInsert();
    }
}
