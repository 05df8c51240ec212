/*
 * Implements SaveAdDao on Room. The constructor builds one statement adapter for each write:
 * insert, delete by id, update by id, and delete all. Each write runs in its own transaction,
 * which commits only if setTransactionSuccessful is reached before endTransaction. bindAll fills
 * the five columns in the same order for insert and update. getAdDataById maps at most one row
 * back into a SaveAdBean by column name.
 */
package com.example.syvanix.bean;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * SaveAdDao over the saveAdBean table, in the shape of the generated SaveDao_Impl: each write in
 * its own transaction, rows keyed by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SaveAdDao_Impl implements SaveAdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SaveAdBean> __insertionAdapterOfSaveAdBean;

  private final EntityDeletionOrUpdateAdapter<SaveAdBean> __deletionAdapterOfSaveAdBean;

  private final EntityDeletionOrUpdateAdapter<SaveAdBean> __updateAdapterOfSaveAdBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public SaveAdDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveAdBean = new EntityInsertionAdapter<SaveAdBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT means that inserting an id that already exists throws a constraint error;
        // setTransactionSuccessful is then skipped, so the transaction rolls back, and existing
        // rows need updateData.
        return "INSERT OR ABORT INTO `saveAdBean` (`id`,`seeNum`,`lockIdIndex`,`dataCode`,`freeEP`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SaveAdBean entity) {
        bindAll(statement, entity);
      }
    };
    this.__deletionAdapterOfSaveAdBean = new EntityDeletionOrUpdateAdapter<SaveAdBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound, so any bean with a matching id deletes the row, whatever its other
        // fields hold.
        return "DELETE FROM `saveAdBean` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SaveAdBean entity) {
        statement.bindLong(1, entity.id);
      }
    };
    this.__updateAdapterOfSaveAdBean = new EntityDeletionOrUpdateAdapter<SaveAdBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SET rewrites id from the same entity, so the key is unchanged; a bean whose id matches
        // no row changes nothing.
        return "UPDATE OR ABORT `saveAdBean` SET `id` = ?,`seeNum` = ?,`lockIdIndex` = ?,`dataCode` = ?,`freeEP` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SaveAdBean entity) {
        bindAll(statement, entity);
        // Position 6 is the WHERE key: a bean with id 42 runs SET id = 42, ... WHERE id = 42.
        statement.bindLong(6, entity.id);
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM saveAdBean";
      }
    };
  }

  // Positions 1 to 5 follow the column order of the INSERT and UPDATE texts; a null lockIdIndex is
  // stored as NULL.
  private static void bindAll(final SupportSQLiteStatement statement, final SaveAdBean entity) {
    statement.bindLong(1, entity.id);
    statement.bindLong(2, entity.seeNum);
    if (entity.lockIdIndex == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.lockIdIndex);
    }
    statement.bindLong(4, entity.dataCode);
    statement.bindLong(5, entity.freeEP);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field is a primitive or a String.
    return Collections.emptyList();
  }

  @Override
  public void addData(final SaveAdBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveAdBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is taken here and handed back in the outer finally, even when
    // the delete throws; the transaction ends before that release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public void deleteData(final SaveAdBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSaveAdBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SaveAdBean getAdDataById(final Long id) {
    final String _sql = "SELECT * FROM saveAdBean where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id matches no row, so the result is null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    __db.assertNotSuspendingTransaction();
    // Reads outside a transaction and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SaveAdBean _result;
      // Only the first row is read; since id is the primary key, there is at most one row.
      if (_cursor.moveToFirst()) {
        _result = new SaveAdBean();
        _result.id = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
        _result.seeNum = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "seeNum"));
        final int _cursorIndexOfLockIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lockIdIndex");
        // isNull keeps a NULL column as null in the bean.
        _result.lockIdIndex = _cursor.isNull(_cursorIndexOfLockIdIndex) ? null : _cursor.getString(_cursorIndexOfLockIdIndex);
        _result.dataCode = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "dataCode"));
        _result.freeEP = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "freeEP"));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when mapping throws, for example when
      // getColumnIndexOrThrow finds no such column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateData(final SaveAdBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSaveAdBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
