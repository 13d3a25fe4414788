/*
 * Supplies Room with the concrete database behind AppDatabase. Its open helper's callback creates,
 * drops, checks and opens the camera and person_change tables, and the invalidation tracker
 * watches those same two tables. RoomOpenHelper picks the callback: createAllTables then onCreate
 * for a new file, and onOpen on every open. clearAllTables and the two DAO getters work through
 * the RoomDatabase state this class shares with AppDatabase.
 */
package jp.co.fentanex.axmeet.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.fentanex.axmeet.db.dao.CameraDao;
import jp.co.fentanex.axmeet.db.dao.CameraDao_Impl;
import jp.co.fentanex.axmeet.db.dao.PersonChangeDao;
import jp.co.fentanex.axmeet.db.dao.PersonChangeDao_Impl;

/**
 * Room.databaseBuilder instantiates this class by name (AppDatabase + "_Impl"), so the name and
 * the public no-argument constructor must stay. Room runs it through its SupportSQLiteOpenHelper
 * path: createOpenHelper below is used because createOpenDelegate is not overridden.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Stored in room_master_table when the database is created and compared on every open. It
  // must change whenever a CREATE TABLE below changes; a mismatch fails the open.
  private static final String IDENTITY_HASH = "773eeb0fc0e3d09040e63b9fc36b141f";

  // Each DAO is made at most once, on first request. volatile lets the unlocked first check in
  // cameraDao see an instance that another thread has finished publishing.
  private volatile CameraDao _cameraDao;

  // Follows the same once-only rule as _cameraDao.
  private volatile PersonChangeDao _personChangeDao;

  // Room calls this once while setting up the database. getOpenHelper later returns the helper
  // built here, and clearAllTables uses it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) carries schema version 1, matching version = 1 on AppDatabase. The hash is
    // passed twice below, as the identity hash and the legacy one, so both checks against
    // room_master_table use the same value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Column order and types must match the entities and the DAO bind positions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `camera` (`timestamp` INTEGER NOT NULL, `id` INTEGER NOT NULL, `ip` TEXT, `address` TEXT, `offline` INTEGER NOT NULL, `enter` INTEGER NOT NULL, `leave` INTEGER NOT NULL, `pass` INTEGER NOT NULL, `returnX` INTEGER NOT NULL, `stay` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `person_change` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `enter` INTEGER NOT NULL, `leave` INTEGER NOT NULL, `pass` INTEGER NOT NULL, `returnX` INTEGER NOT NULL, `stay` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the stored identity hash that RoomOpenHelper reads back on later
        // opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE overwrite its one row, so a repeat run never adds a
        // second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      // Drops only the two entity tables. room_master_table stays, and createAllTables rewrites
      // its row.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `camera`");
        db.execSQL("DROP TABLE IF EXISTS `person_change`");
        // mCallbacks is read once into a local. It is null when no callback was added to the
        // builder, which is the case in AppDatabase.getInstance, hence the check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file and passes the event on to each builder callback.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Kept in RoomDatabase's field, so its later operations use this open connection.
        mDatabase = db;
        // Installs the triggers that tell the InvalidationTracker which tables a write touched.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before a migration runs. With no FTS tables here, it
        // finds none.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: there is nothing to rebuild once migrations finish.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Compares each table as stored with the table the entities describe. Used after a
      // migration: a difference fails the open with the two descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCamera = new HashMap<String, TableInfo.Column>(10);
        // In each Column the boolean is NOT NULL, and the next number is the column's place in the
        // primary key, with 0 meaning none. Here timestamp is the key (1), and ip and address are
        // the only nullable columns.
        _columnsCamera.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamera.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamera.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamera.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamera.put("offline", new TableInfo.Column("offline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamera.put("enter", new TableInfo.Column("enter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamera.put("leave", new TableInfo.Column("leave", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamera.put("pass", new TableInfo.Column("pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamera.put("returnX", new TableInfo.Column("returnX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamera.put("stay", new TableInfo.Column("stay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The entities declare no foreign keys or indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCamera = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCamera = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCamera = new TableInfo("camera", _columnsCamera, _foreignKeysCamera, _indicesCamera);
        // TableInfo.read describes the table as SQLite reports it. A changed type, nullability or
        // key position therefore fails equals.
        final TableInfo _existingCamera = TableInfo.read(db, "camera");
        if (!_infoCamera.equals(_existingCamera)) {
          // The first table that differs ends the check, so person_change is not examined when
          // camera already fails.
          return new RoomOpenHelper.ValidationResult(false, "camera(jp.co.fentanex.axmeet.db.model.CameraModel).\n"
                  + " Expected:\n" + _infoCamera + "\n"
                  + " Found:\n" + _existingCamera);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonChange = new HashMap<String, TableInfo.Column>(8);
        // Here id is the key (position 1) and timestamp is a plain NOT NULL column, the reverse of
        // the camera table.
        _columnsPersonChange.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonChange.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonChange.put("enter", new TableInfo.Column("enter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonChange.put("leave", new TableInfo.Column("leave", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonChange.put("pass", new TableInfo.Column("pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonChange.put("returnX", new TableInfo.Column("returnX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonChange.put("stay", new TableInfo.Column("stay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonChange.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonChange = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonChange = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonChange = new TableInfo("person_change", _columnsPersonChange, _foreignKeysPersonChange, _indicesPersonChange);
        final TableInfo _existingPersonChange = TableInfo.read(db, "person_change");
        if (!_infoPersonChange.equals(_existingPersonChange)) {
          return new RoomOpenHelper.ValidationResult(false, "person_change(jp.co.fentanex.axmeet.db.model.PersonChangeModel).\n"
                  + " Expected:\n" + _infoPersonChange + "\n"
                  + " Found:\n" + _existingPersonChange);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The open helper is built from the database name given in AppDatabase's builder and the
    // callback above, so SQLite's create, upgrade and open events all reach RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The table names passed
    // below must match the ones in createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "camera","person_change");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because AppDatabase's builder does not allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs commit together or not at all. If the second one throws, endTransaction rolls
      // back the first.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `camera`");
      _db.execSQL("DELETE FROM `person_change`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint copies the changes into the main
      // file ahead of VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when this call was nested in an
      // outer one, and the rows are then deleted when that outer transaction commits.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converters its implementation needs. Both lists are empty, so
    // Room has nothing to match against the builder's converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CameraDao.class, CameraDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonChangeDao.class, PersonChangeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Version 1 has no auto-migrations, so this set and the list below are both empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CameraDao cameraDao() {
    // The fast path skips the lock once the DAO exists.
    if (_cameraDao != null) {
      return _cameraDao;
    } else {
      synchronized(this) {
        // The field is checked again under the lock, so two threads racing here still share one
        // CameraDao_Impl.
        if(_cameraDao == null) {
          _cameraDao = new CameraDao_Impl(this);
        }
        return _cameraDao;
      }
    }
  }

  @Override
  public PersonChangeDao personChangeDao() {
    if (_personChangeDao != null) {
      return _personChangeDao;
    } else {
      // Locks on the same instance as cameraDao, so creating either DAO blocks the other for that
      // moment.
      synchronized(this) {
        if(_personChangeDao == null) {
          _personChangeDao = new PersonChangeDao_Impl(this);
        }
        return _personChangeDao;
      }
    }
  }
}
