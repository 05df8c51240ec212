/*
 * Maps SaveShortPlay objects to and from rows of the saveBean SQLite table through Room, and holds
 * the SQL for each SaveDao operation. The constructor builds an insert adapter, a delete adapter,
 * an update adapter and a shared delete-all statement. The write methods run these between
 * beginTransaction and endTransaction, marking success only when the write returns, so a thrown
 * exception leaves the table unchanged. Deletes and updates find their row by saveTime alone. The
 * read methods bind their arguments into a pooled RoomSQLiteQuery, look up the fifteen column
 * indexes by name, copy each cursor row into a new SaveShortPlay, and close the cursor and release
 * the query in a finally block.
 */
package com.example.syvanix.bean;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The insert SQL, the update SQL and every cursor reader name the same fifteen columns, and the
 * bind positions follow the order of the SQL column lists, so a column change has to be made in
 * all of them together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SaveDao_Impl implements SaveDao {
  // The database every adapter and query runs on; it also supplies the transaction calls and the
  // suspending-transaction check that each method makes first.
  private final RoomDatabase __db;

  // Builds and binds the INSERT used by addData.
  private final EntityInsertionAdapter<SaveShortPlay> __insertionAdapterOfSaveShortPlay;

  // Deletes a row matched on saveTime; deleteData is its only user in this class.
  private final EntityDeletionOrUpdateAdapter<SaveShortPlay> __deletionAdapterOfSaveShortPlay;

  // Rewrites every column of the row whose saveTime equals the entity's saveTime; updateData is
  // its only user in this class.
  private final EntityDeletionOrUpdateAdapter<SaveShortPlay> __updateAdapterOfSaveShortPlay;

  // Clears the whole table for deleteAllData; it is acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  // Only statement factories are created here, each tied to __db; no SQL runs during construction.
  public SaveDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // bind fills the fifteen placeholders of createQuery's SQL from one entity, position by
    // position.
    this.__insertionAdapterOfSaveShortPlay = new EntityInsertionAdapter<SaveShortPlay>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a duplicate key, throw from insert and undo
        // this statement; addData's transaction then ends without being marked successful.
        return "INSERT OR ABORT INTO `saveBean` (`saveTime`,`type`,`id`,`title`,`categoriesJson`,`total`,`progressState`,`desc`,`coverImage`,`language`,`seeIndex`,`seePagerIndex`,`dataCode`,`seeIndexList`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SaveShortPlay entity) {
        // Position 1 is saveTime, bound without a null check, as are the other bindLong fields
        // below.
        statement.bindLong(1, entity.saveTime);
        // Each String field gets bindNull when it is null, so the column stores SQL NULL and null
        // is never passed to bindString.
        if (entity.type == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.type);
        }
        // id goes to position 3, between type and title, matching its place in the column list;
        // reordering the SQL without changing these indexes would put values into the wrong
        // columns.
        statement.bindLong(3, entity.id);
        if (entity.title == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.title);
        }
        if (entity.categoriesJson == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.categoriesJson);
        }
        // total and progressState are bound with bindLong at positions 6 and 7, but the readers
        // take them back with getInt, so stored values are expected to fit an int.
        statement.bindLong(6, entity.total);
        statement.bindLong(7, entity.progressState);
        if (entity.desc == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.desc);
        }
        if (entity.coverImage == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.coverImage);
        }
        if (entity.language == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.language);
        }
        // seeIndex, seePagerIndex and dataCode fill positions 11 to 13; dataCode is the column
        // that getAllNovelDataByType and getAllVideoDataByType filter on, with 1 and 0
        // respectively.
        statement.bindLong(11, entity.seeIndex);
        statement.bindLong(12, entity.seePagerIndex);
        statement.bindLong(13, entity.dataCode);
        if (entity.seeIndexList == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.seeIndexList);
        }
        if (entity.source == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.source);
        }
      }
    };
    this.__deletionAdapterOfSaveShortPlay = new EntityDeletionOrUpdateAdapter<SaveShortPlay>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on saveTime only, so the other fields of the passed object are ignored; an
        // object whose saveTime matches no row deletes nothing and raises no error.
        return "DELETE FROM `saveBean` WHERE `saveTime` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SaveShortPlay entity) {
        // The single placeholder takes the entity's saveTime.
        statement.bindLong(1, entity.saveTime);
      }
    };
    this.__updateAdapterOfSaveShortPlay = new EntityDeletionOrUpdateAdapter<SaveShortPlay>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // saveTime appears both in SET and in WHERE and gets the same value in each, so updateData
        // cannot move a row to a new saveTime, and a saveTime that has no row makes the update
        // change nothing.
        return "UPDATE OR ABORT `saveBean` SET `saveTime` = ?,`type` = ?,`id` = ?,`title` = ?,`categoriesJson` = ?,`total` = ?,`progressState` = ?,`desc` = ?,`coverImage` = ?,`language` = ?,`seeIndex` = ?,`seePagerIndex` = ?,`dataCode` = ?,`seeIndexList` = ?,`source` = ? WHERE `saveTime` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SaveShortPlay entity) {
        // Positions 1 to 15 repeat the insert binding exactly; only position 16 is added.
        statement.bindLong(1, entity.saveTime);
        if (entity.type == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.type);
        }
        statement.bindLong(3, entity.id);
        if (entity.title == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.title);
        }
        if (entity.categoriesJson == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.categoriesJson);
        }
        statement.bindLong(6, entity.total);
        statement.bindLong(7, entity.progressState);
        if (entity.desc == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.desc);
        }
        if (entity.coverImage == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.coverImage);
        }
        if (entity.language == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.language);
        }
        statement.bindLong(11, entity.seeIndex);
        statement.bindLong(12, entity.seePagerIndex);
        statement.bindLong(13, entity.dataCode);
        if (entity.seeIndexList == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.seeIndexList);
        }
        if (entity.source == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.source);
        }
        // Position 16 fills the WHERE clause with the same value as position 1; for example,
        // saveTime 1700 yields SET saveTime = 1700 ... WHERE saveTime = 1700.
        statement.bindLong(16, entity.saveTime);
      }
    };
    // The statement has no placeholders, so nothing is bound before executeUpdateDelete.
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Without a WHERE clause every row is removed.
        final String _query = "DELETE FROM saveBean";
        return _query;
      }
    };
  }

  // Returns an empty list because every field is written with bindLong or bindString and read with
  // getLong, getInt or getString directly, so no type converter is involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one row in its own transaction; on a constraint clash insert throws,
  // setTransactionSuccessful is skipped, and endTransaction rolls back before the exception
  // reaches the caller.
  @Override
  public void addData(final SaveShortPlay bean) {
    // Room's check that no suspending transaction is active on the database; it runs before any
    // work begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveShortPlay.insert(bean);
      // Marking success only after insert returns means any exception skips this line, and the
      // finally block then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws, so the transaction is closed on both paths.
      __db.endTransaction();
    }
  }

  // Empties the table within one transaction.
  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The outer finally releases this shared statement even if beginTransaction or the delete
    // throws, so it can be acquired again later.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    try {
      // The transaction opens after the statement is acquired and closes before it is released,
      // which is why the two finally blocks are nested in this order.
      __db.beginTransaction();
      try {
        // Returns the count of deleted rows, which is discarded here; an already empty table runs
        // without error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  // Deletes the row sharing the argument's saveTime in its own transaction; handle returns the
  // affected row count, which this method discards.
  @Override
  public void deleteData(final SaveShortPlay saveShortPlay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSaveShortPlay.handle(saveShortPlay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row with no ORDER BY, so list order is whatever SQLite yields; an empty table
  // gives an empty list, not null.
  @Override
  public List<SaveShortPlay> getAllData() {
    final String _sql = "SELECT * FROM saveBean";
    // The second argument is the number of bind parameters, zero here; the pooled query is handed
    // back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs without an explicit transaction, unlike the write methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before the loop, so the column order of SELECT
      // * does not matter; a missing column throws here, inside try, so the cursor is still
      // closed.
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategoriesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesJson");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgressState = CursorUtil.getColumnIndexOrThrow(_cursor, "progressState");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfSeeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndex");
      final int _cursorIndexOfSeePagerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seePagerIndex");
      final int _cursorIndexOfDataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCode");
      final int _cursorIndexOfSeeIndexList = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndexList");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      // getCount presizes the list to the number of rows, so it does not grow during the loop.
      final List<SaveShortPlay> _result = new ArrayList<SaveShortPlay>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reaches row one first and an empty
      // cursor skips the loop entirely.
      while (_cursor.moveToNext()) {
        final SaveShortPlay _item;
        _item = new SaveShortPlay();
        // saveTime and id are read with getLong without a null check, so a NULL stored there would
        // come back as 0.
        _item.saveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        // isNull is checked first so that a stored NULL becomes a Java null rather than going
        // through getString.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCategoriesJson)) {
          _item.categoriesJson = null;
        } else {
          _item.categoriesJson = _cursor.getString(_cursorIndexOfCategoriesJson);
        }
        // The int-valued columns are read with getInt; none of them is null-checked.
        _item.total = _cursor.getInt(_cursorIndexOfTotal);
        _item.progressState = _cursor.getInt(_cursorIndexOfProgressState);
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.desc = null;
        } else {
          _item.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _item.coverImage = null;
        } else {
          _item.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _item.language = null;
        } else {
          _item.language = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.seeIndex = _cursor.getInt(_cursorIndexOfSeeIndex);
        _item.seePagerIndex = _cursor.getInt(_cursorIndexOfSeePagerIndex);
        _item.dataCode = _cursor.getInt(_cursorIndexOfDataCode);
        if (_cursor.isNull(_cursorIndexOfSeeIndexList)) {
          _item.seeIndexList = null;
        } else {
          _item.seeIndexList = _cursor.getString(_cursorIndexOfSeeIndexList);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        _result.add(_item);
      }
      // The list is returned only after every row has been copied, so it does not depend on the
      // cursor once the cursor closes.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so both run even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same row mapping as getAllData, restricted to rows of one type.
  @Override
  public List<SaveShortPlay> getAllDataByType(final String type) {
    // With type null, the bound NULL makes type = ? unknown for every row, so the result is an
    // empty list rather than the rows whose type is NULL.
    final String _sql = "SELECT * FROM saveBean where type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound with bindNull so that bindString never receives it.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategoriesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesJson");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgressState = CursorUtil.getColumnIndexOrThrow(_cursor, "progressState");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfSeeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndex");
      final int _cursorIndexOfSeePagerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seePagerIndex");
      final int _cursorIndexOfDataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCode");
      final int _cursorIndexOfSeeIndexList = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndexList");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final List<SaveShortPlay> _result = new ArrayList<SaveShortPlay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SaveShortPlay _item;
        _item = new SaveShortPlay();
        _item.saveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCategoriesJson)) {
          _item.categoriesJson = null;
        } else {
          _item.categoriesJson = _cursor.getString(_cursorIndexOfCategoriesJson);
        }
        _item.total = _cursor.getInt(_cursorIndexOfTotal);
        _item.progressState = _cursor.getInt(_cursorIndexOfProgressState);
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.desc = null;
        } else {
          _item.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _item.coverImage = null;
        } else {
          _item.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _item.language = null;
        } else {
          _item.language = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.seeIndex = _cursor.getInt(_cursorIndexOfSeeIndex);
        _item.seePagerIndex = _cursor.getInt(_cursorIndexOfSeePagerIndex);
        _item.dataCode = _cursor.getInt(_cursorIndexOfDataCode);
        if (_cursor.isNull(_cursorIndexOfSeeIndexList)) {
          _item.seeIndexList = null;
        } else {
          _item.seeIndexList = _cursor.getString(_cursorIndexOfSeeIndexList);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Works like getAllDataByType but also requires dataCode = 1.
  @Override
  public List<SaveShortPlay> getAllNovelDataByType(final String type) {
    // The 1 is written into the SQL, so only type is bound and acquire takes one argument.
    final String _sql = "SELECT * FROM saveBean where type = ? and dataCode = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategoriesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesJson");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgressState = CursorUtil.getColumnIndexOrThrow(_cursor, "progressState");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfSeeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndex");
      final int _cursorIndexOfSeePagerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seePagerIndex");
      final int _cursorIndexOfDataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCode");
      final int _cursorIndexOfSeeIndexList = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndexList");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final List<SaveShortPlay> _result = new ArrayList<SaveShortPlay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SaveShortPlay _item;
        _item = new SaveShortPlay();
        _item.saveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCategoriesJson)) {
          _item.categoriesJson = null;
        } else {
          _item.categoriesJson = _cursor.getString(_cursorIndexOfCategoriesJson);
        }
        _item.total = _cursor.getInt(_cursorIndexOfTotal);
        _item.progressState = _cursor.getInt(_cursorIndexOfProgressState);
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.desc = null;
        } else {
          _item.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _item.coverImage = null;
        } else {
          _item.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _item.language = null;
        } else {
          _item.language = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.seeIndex = _cursor.getInt(_cursorIndexOfSeeIndex);
        _item.seePagerIndex = _cursor.getInt(_cursorIndexOfSeePagerIndex);
        _item.dataCode = _cursor.getInt(_cursorIndexOfDataCode);
        if (_cursor.isNull(_cursorIndexOfSeeIndexList)) {
          _item.seeIndexList = null;
        } else {
          _item.seeIndexList = _cursor.getString(_cursorIndexOfSeeIndexList);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows of the given type whose dataCode is 0; together with getAllNovelDataByType it
  // covers only dataCode 0 and 1, so a row with any other dataCode appears in neither.
  @Override
  public List<SaveShortPlay> getAllVideoDataByType(final String type) {
    // For example, with type "x" and rows (x, 0), (x, 1) and (y, 0), only (x, 0) is returned.
    final String _sql = "SELECT * FROM saveBean where type = ? and dataCode = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategoriesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesJson");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgressState = CursorUtil.getColumnIndexOrThrow(_cursor, "progressState");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfSeeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndex");
      final int _cursorIndexOfSeePagerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seePagerIndex");
      final int _cursorIndexOfDataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCode");
      final int _cursorIndexOfSeeIndexList = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndexList");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final List<SaveShortPlay> _result = new ArrayList<SaveShortPlay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SaveShortPlay _item;
        _item = new SaveShortPlay();
        _item.saveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCategoriesJson)) {
          _item.categoriesJson = null;
        } else {
          _item.categoriesJson = _cursor.getString(_cursorIndexOfCategoriesJson);
        }
        _item.total = _cursor.getInt(_cursorIndexOfTotal);
        _item.progressState = _cursor.getInt(_cursorIndexOfProgressState);
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.desc = null;
        } else {
          _item.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _item.coverImage = null;
        } else {
          _item.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _item.language = null;
        } else {
          _item.language = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.seeIndex = _cursor.getInt(_cursorIndexOfSeeIndex);
        _item.seePagerIndex = _cursor.getInt(_cursorIndexOfSeePagerIndex);
        _item.dataCode = _cursor.getInt(_cursorIndexOfDataCode);
        if (_cursor.isNull(_cursorIndexOfSeeIndexList)) {
          _item.seeIndexList = null;
        } else {
          _item.seeIndexList = _cursor.getString(_cursorIndexOfSeeIndexList);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row carrying this id as a list, since the query sets no limit on matches; no
  // match yields an empty list.
  @Override
  public List<SaveShortPlay> getDataById(final Long id) {
    // Unlike getDataByIdAndType, type is not part of the filter here.
    final String _sql = "select * from saveBean where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boxed id may be null; bindNull then makes id = ? match no row.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategoriesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesJson");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgressState = CursorUtil.getColumnIndexOrThrow(_cursor, "progressState");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfSeeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndex");
      final int _cursorIndexOfSeePagerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seePagerIndex");
      final int _cursorIndexOfDataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCode");
      final int _cursorIndexOfSeeIndexList = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndexList");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final List<SaveShortPlay> _result = new ArrayList<SaveShortPlay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SaveShortPlay _item;
        _item = new SaveShortPlay();
        _item.saveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCategoriesJson)) {
          _item.categoriesJson = null;
        } else {
          _item.categoriesJson = _cursor.getString(_cursorIndexOfCategoriesJson);
        }
        _item.total = _cursor.getInt(_cursorIndexOfTotal);
        _item.progressState = _cursor.getInt(_cursorIndexOfProgressState);
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.desc = null;
        } else {
          _item.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _item.coverImage = null;
        } else {
          _item.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _item.language = null;
        } else {
          _item.language = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.seeIndex = _cursor.getInt(_cursorIndexOfSeeIndex);
        _item.seePagerIndex = _cursor.getInt(_cursorIndexOfSeePagerIndex);
        _item.dataCode = _cursor.getInt(_cursorIndexOfDataCode);
        if (_cursor.isNull(_cursorIndexOfSeeIndexList)) {
          _item.seeIndexList = null;
        } else {
          _item.seeIndexList = _cursor.getString(_cursorIndexOfSeeIndexList);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row that matches both type and id, or null when none does; with no ORDER BY,
  // the row that comes first when several match is up to SQLite.
  @Override
  public SaveShortPlay getDataByIdAndType(final String type, final Long id) {
    final String _sql = "SELECT * FROM saveBean where type = ? and id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Bind indexes follow the order of the ? marks in the SQL, so id, the second mark, goes to
    // index 2.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategoriesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesJson");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgressState = CursorUtil.getColumnIndexOrThrow(_cursor, "progressState");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfSeeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndex");
      final int _cursorIndexOfSeePagerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seePagerIndex");
      final int _cursorIndexOfDataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCode");
      final int _cursorIndexOfSeeIndexList = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndexList");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final SaveShortPlay _result;
      // moveToFirst returns false on an empty cursor, which leads to the null branch; any further
      // matching rows are never read.
      if (_cursor.moveToFirst()) {
        _result = new SaveShortPlay();
        _result.saveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCategoriesJson)) {
          _result.categoriesJson = null;
        } else {
          _result.categoriesJson = _cursor.getString(_cursorIndexOfCategoriesJson);
        }
        _result.total = _cursor.getInt(_cursorIndexOfTotal);
        _result.progressState = _cursor.getInt(_cursorIndexOfProgressState);
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.desc = null;
        } else {
          _result.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _result.coverImage = null;
        } else {
          _result.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _result.language = null;
        } else {
          _result.language = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.seeIndex = _cursor.getInt(_cursorIndexOfSeeIndex);
        _result.seePagerIndex = _cursor.getInt(_cursorIndexOfSeePagerIndex);
        _result.dataCode = _cursor.getInt(_cursorIndexOfDataCode);
        if (_cursor.isNull(_cursorIndexOfSeeIndexList)) {
          _result.seeIndexList = null;
        } else {
          _result.seeIndexList = _cursor.getString(_cursorIndexOfSeeIndexList);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _result.source = null;
        } else {
          _result.source = _cursor.getString(_cursorIndexOfSource);
        }
      } else {
        // A null return, not an exception, signals that nothing matched, so callers have to check
        // for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by saveTime, the same column that the delete and update adapters match on,
  // and returns null if no row has it.
  @Override
  public SaveShortPlay getDataByTime(final Long saveTime) {
    final String _sql = "SELECT * FROM saveBean where saveTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null saveTime binds NULL, which equals nothing, so the method then returns null.
    if (saveTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, saveTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategoriesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesJson");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfProgressState = CursorUtil.getColumnIndexOrThrow(_cursor, "progressState");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfSeeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndex");
      final int _cursorIndexOfSeePagerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seePagerIndex");
      final int _cursorIndexOfDataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCode");
      final int _cursorIndexOfSeeIndexList = CursorUtil.getColumnIndexOrThrow(_cursor, "seeIndexList");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final SaveShortPlay _result;
      // Only the first row is mapped; any extra rows with the same saveTime are skipped.
      if (_cursor.moveToFirst()) {
        _result = new SaveShortPlay();
        _result.saveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCategoriesJson)) {
          _result.categoriesJson = null;
        } else {
          _result.categoriesJson = _cursor.getString(_cursorIndexOfCategoriesJson);
        }
        _result.total = _cursor.getInt(_cursorIndexOfTotal);
        _result.progressState = _cursor.getInt(_cursorIndexOfProgressState);
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.desc = null;
        } else {
          _result.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _result.coverImage = null;
        } else {
          _result.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _result.language = null;
        } else {
          _result.language = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.seeIndex = _cursor.getInt(_cursorIndexOfSeeIndex);
        _result.seePagerIndex = _cursor.getInt(_cursorIndexOfSeePagerIndex);
        _result.dataCode = _cursor.getInt(_cursorIndexOfDataCode);
        if (_cursor.isNull(_cursorIndexOfSeeIndexList)) {
          _result.seeIndexList = null;
        } else {
          _result.seeIndexList = _cursor.getString(_cursorIndexOfSeeIndexList);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _result.source = null;
        } else {
          _result.source = _cursor.getString(_cursorIndexOfSource);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Overwrites all fifteen columns of the row whose saveTime matches, inside a transaction, so a
  // failing update rolls back.
  @Override
  public void updateData(final SaveShortPlay saveShortPlay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped, so an update that matched no
      // row returns normally.
      __updateAdapterOfSaveShortPlay.handle(saveShortPlay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
