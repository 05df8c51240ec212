/*
 * Implements the Room database for two tables, saveBean and saveAdBean, at schema version 4.
 * createOpenHelper plugs a RoomOpenHelper delegate into the configured SQLite open-helper factory,
 * and Room then calls that delegate to create tables on first open, drop them on destructive
 * migration, validate the schema and hand the opened database back to this class. Both DAO
 * implementations are built lazily and share this database instance. createInvalidationTracker
 * lists the same two tables so change observers fire, and clearAllTables empties both.
 */
package com.example.syvanix.bean

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
class SaveDatabase_Impl : SaveDatabase() {
  /**
   * Built on first getRecordDao call and reused afterwards, so every caller gets the same
   * SaveDao_Impl bound to this database.
   */
  private val _recordDao: Lazy<SaveDao> = lazy {
    SaveDao_Impl(this)
  }


  private val _saveAdDao: Lazy<SaveAdDao> = lazy {
    SaveAdDao_Impl(this)
  }


  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Room compares version 4 with the version stored in the file to decide between plain open,
    // migration or rebuild; the first trailing hash must match the one written into
    // room_master_table, otherwise opening fails with an integrity error.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(4) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // saveBean is keyed by saveTime rather than id, so two rows may share an id as long as
        // their save times differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS `saveBean` (`saveTime` INTEGER NOT NULL, `type` TEXT, `id` INTEGER NOT NULL, `title` TEXT, `categoriesJson` TEXT, `total` INTEGER NOT NULL, `progressState` INTEGER NOT NULL, `desc` TEXT, `coverImage` TEXT, `language` TEXT, `seeIndex` INTEGER NOT NULL, `seePagerIndex` INTEGER NOT NULL, `dataCode` INTEGER NOT NULL, `seeIndexList` TEXT, `source` TEXT, PRIMARY KEY(`saveTime`))")
        // saveAdBean is keyed by id, so at most one row exists per id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `saveAdBean` (`id` INTEGER NOT NULL, `seeNum` INTEGER NOT NULL, `lockIdIndex` TEXT, `dataCode` INTEGER NOT NULL, `freeEP` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single fixed-key row holding the identity hash even if this
        // runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c349ff6c00ca79544f8e601b9185c007')")
      }

      // Called during destructive migration: tables are dropped first, then each registered
      // callback's onDestructiveMigration runs against the emptied schema.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `saveBean`")
        db.execSQL("DROP TABLE IF EXISTS `saveAdBean`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback? in _callbacks) {
            _callback!!.onDestructiveMigration(db)
          }
        }
      }

      // Runs only when the file is first created, after createAllTables, forwarding to each
      // registered callback.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback? in _callbacks) {
            _callback!!.onCreate(db)
          }
        }
      }

      // The database reference and invalidation tracker are set before user callbacks run, so the
      // database is fully usable inside them.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback? in _callbacks) {
            _callback!!.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes FTS sync triggers before a migration starts.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each entity and compares it with what TableInfo.read
      // finds on disk; the first mismatch returns false with an Expected/Found message, which Room
      // turns into an exception, and only when both tables match is the schema accepted.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsSaveBean: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
        // Arguments are name, affinity, NOT NULL flag, primary-key position (1 for the key column,
        // 0 otherwise), default value and origin; they must mirror the CREATE TABLE statement
        // above or validation fails even on a fresh database.
        _columnsSaveBean.put("saveTime", TableInfo.Column("saveTime", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("categoriesJson", TableInfo.Column("categoriesJson", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("total", TableInfo.Column("total", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("progressState", TableInfo.Column("progressState", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("desc", TableInfo.Column("desc", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("coverImage", TableInfo.Column("coverImage", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("language", TableInfo.Column("language", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("seeIndex", TableInfo.Column("seeIndex", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("seePagerIndex", TableInfo.Column("seePagerIndex", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("dataCode", TableInfo.Column("dataCode", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("seeIndexList", TableInfo.Column("seeIndexList", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveBean.put("source", TableInfo.Column("source", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSaveBean: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSaveBean: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSaveBean: TableInfo = TableInfo("saveBean", _columnsSaveBean, _foreignKeysSaveBean, _indicesSaveBean)
        val _existingSaveBean: TableInfo = TableInfo.read(db, "saveBean")
        if (!_infoSaveBean.equals(_existingSaveBean)) {
          return RoomOpenHelper.ValidationResult(false, "saveBean(com.example.syvanix.bean.SaveShortPlay).\n"
              + " Expected:\n" + _infoSaveBean + "\n"
              + " Found:\n" + _existingSaveBean)
        }
        val _columnsSaveAdBean: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsSaveAdBean.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveAdBean.put("seeNum", TableInfo.Column("seeNum", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveAdBean.put("lockIdIndex", TableInfo.Column("lockIdIndex", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveAdBean.put("dataCode", TableInfo.Column("dataCode", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveAdBean.put("freeEP", TableInfo.Column("freeEP", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSaveAdBean: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSaveAdBean: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSaveAdBean: TableInfo = TableInfo("saveAdBean", _columnsSaveAdBean, _foreignKeysSaveAdBean, _indicesSaveAdBean)
        val _existingSaveAdBean: TableInfo = TableInfo.read(db, "saveAdBean")
        if (!_infoSaveAdBean.equals(_existingSaveAdBean)) {
          return RoomOpenHelper.ValidationResult(false, "saveAdBean(com.example.syvanix.bean.SaveAdBean).\n"
              + " Expected:\n" + _infoSaveAdBean + "\n"
              + " Found:\n" + _existingSaveAdBean)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "c349ff6c00ca79544f8e601b9185c007", "29d3a8a5d27c1344cdb1c95a9002f0ba")
    val sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
    .name(config.name)
    .callback(_openCallback)
    .build()
    // The factory comes from the builder configuration, so it picks the actual SQLite helper; this
    // class supplies only the name and callback.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, MutableSet<String>> = HashMap<String, MutableSet<String>>(0)
    // No views or shadow tables exist, hence the empty maps; only the two listed tables are
    // tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "saveBean", "saveAdBean")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `saveBean`")
      _db.execSQL("DELETE FROM `saveAdBean`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint moves the deleted pages out of the WAL file into the main database before
      // VACUUM reclaims space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, which Room checks
   * against converters given to the builder.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(SaveDao::class.java, SaveDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SaveAdDao::class.java, SaveAdDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared, so upgrades rely only on migrations
   * supplied to the builder or a destructive fallback.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun getRecordDao(): SaveDao = _recordDao.value

  public override fun getAdDao(): SaveAdDao = _saveAdDao.value
}
