/*
 * Supplies the Room-generated implementation of the database. It builds the SQLite open helper,
 * creates or drops the three tables through a nested delegate, registers those tables with the
 * invalidation tracker, and lazily creates one instance of each DAO. When the file is opened, the
 * delegate stores the handle and starts invalidation tracking on it. clearAllTables empties all
 * three tables in one transaction and must run off the main thread. The table names in the CREATE,
 * DROP, DELETE and tracker lists must stay in step with each other.
 */
package com.alterix.ai.data.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.taldetia.TaldeTiaRecordDaoImpl;

import app.garvonor.db.RecordDaoImpl;

import kotlin.jvm.internal.Intrinsics;

import com.alterix.ai.data.room.message.MessageDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AiBudhhaDatabase_Impl extends AiBudhhaDatabase {
  // Volatile so that the lock-free first check in the DAO getters below sees a fully constructed
  // DAO; each field starts null and is filled by its getter on first call.
  public volatile MessageDao _messageDao;

  public volatile RecordDaoImpl _wishRecordDao;

  public volatile TaldeTiaRecordDaoImpl _garvonorRecordDao;

  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The identity hash is passed as both the current and the legacy hash, and RoomOpenHelper
    // compares it with the value stored in an existing file when it opens that file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenDelegate(this), IDENTITY_HASH, IDENTITY_HASH);
    final Context context = config.context;
    // Throws if the configuration carries a null context, before the helper factory is called.
    Intrinsics.checkNotNullParameter(context, "context");
    final String dbName = config.name;
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(dbName).callback(_openCallback).build());
  }

  /** Version 1 of the schema; stored by Room and checked on every open. */
  private static final String IDENTITY_HASH = "a1b2c3d4e5f60718293a4b5c6d7e8f90";

  /** Creates the three tables and hands the opened database to Room. */
  private static final class OpenDelegate extends RoomOpenHelper.Delegate {
    private final AiBudhhaDatabase_Impl db;

    OpenDelegate(AiBudhhaDatabase_Impl db) {
      // Passes 1 to RoomOpenHelper as the schema version.
      super(1);
      this.db = db;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase _db) {
      // Each table has an autoincrementing integer uid as its primary key; IF NOT EXISTS lets
      // these statements run against a file that already holds the tables.
      _db.execSQL("CREATE TABLE IF NOT EXISTS `AiMessageEntry` (`from` INTEGER NOT NULL, `sessionCode` TEXT, `themeCode` TEXT NOT NULL, `messageTimestamp` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `sendOrReceive` INTEGER NOT NULL, `message` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `AiGarvonorRecordEntry` (`content` TEXT, `garvonorLogId` TEXT, `createTime` TEXT, `type` INTEGER NOT NULL, `userId` TEXT, `resolveContent` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `TaldeTiaRecordEntry` (`content` TEXT, `wishLogId` TEXT, `createTime` TEXT, `type` INTEGER NOT NULL, `userId` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase _db) {
      _db.execSQL("DROP TABLE IF EXISTS `AiMessageEntry`");
      _db.execSQL("DROP TABLE IF EXISTS `AiGarvonorRecordEntry`");
      _db.execSQL("DROP TABLE IF EXISTS `TaldeTiaRecordEntry`");
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase _db) {
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase _db) {
      // Stores the opened handle in the base class first, because invalidation tracking is then
      // set up on that handle.
      db.mDatabase = _db;
      db.internalInitInvalidationTracker(_db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
      // Reports the schema as valid without inspecting any table.
      return new RoomOpenHelper.ValidationResult(true, null);
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches these three tables, and a table left out here would not notify observers
    // when it changes.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "AiMessageEntry", "TaldeTiaRecordEntry", "AiGarvonorRecordEntry");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class maps to an empty list, so Room requires no type converters for any of them.
    _typeConvertersMap.put(MessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TaldeTiaRecordDaoImpl.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecordDaoImpl.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    // There are no automatic migrations: the list is empty, which matches the empty spec set
    // above.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, because the deletes below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so the tables are emptied together or, if a
      // statement throws, not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AiMessageEntry`");
      _db.execSQL("DELETE FROM `AiGarvonorRecordEntry`");
      _db.execSQL("DELETE FROM `TaldeTiaRecordEntry`");
      super.setTransactionSuccessful();
    } finally {
      // Always runs; if setTransactionSuccessful was not reached, ending the transaction rolls the
      // deletes back.
      super.endTransaction();
    }
  }

  @Override
  public final RecordDaoImpl wishRecordDao() {
    // Returns without locking once the DAO exists. The re-check inside synchronized(this) keeps
    // two threads from creating two instances, and the same pattern serves all three DAO getters.
    if (_wishRecordDao != null) {
      return _wishRecordDao;
    } else {
      synchronized(this) {
        if(_wishRecordDao == null) {
          _wishRecordDao = new RecordDaoImpl(this);
        }
        return _wishRecordDao;
      }
    }
  }

  @Override
  public final MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public final TaldeTiaRecordDaoImpl garvonorRecordDao() {
    if (_garvonorRecordDao != null) {
      return _garvonorRecordDao;
    } else {
      synchronized(this) {
        if(_garvonorRecordDao == null) {
          _garvonorRecordDao = new TaldeTiaRecordDaoImpl(this);
        }
        return _garvonorRecordDao;
      }
    }
  }
}
