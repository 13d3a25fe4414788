/*
 * Implements CameraDao on one RoomDatabase by mapping CameraModel to the ten columns of the camera
 * table. Three statement adapters, built once in the constructor, hold the insert, delete and
 * update SQL and bind a model's getters to its placeholders. The write methods run an adapter
 * inside a transaction wrapped in a Completable, so nothing reaches the database until
 * subscription. The read methods share one cursor-to-model mapping that finds columns by name,
 * keeps NULL text as null and turns the stored flag back into a boolean.
 */
package jp.co.fentanex.axmeet.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.fentanex.axmeet.db.model.CameraModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CameraDao_Impl implements CameraDao {
  // Shared by every adapter and query. Each write opens and ends its own transaction on it.
  private final RoomDatabase __db;

  // Reused by both insertAll and insertCamera. Its INSERT OR REPLACE overwrites any row whose key
  // clashes with the new one.
  private final EntityInsertionAdapter<CameraModel> __insertionAdapterOfCameraModel;

  // Matches rows by timestamp alone, so deleting a model removes the stored row with the same
  // timestamp whatever its other fields hold.
  private final EntityDeletionOrUpdateAdapter<CameraModel> __deletionAdapterOfCameraModel;

  // Also keyed on timestamp. Every column, timestamp included, is overwritten in the row whose
  // timestamp equals the model's.
  private final EntityDeletionOrUpdateAdapter<CameraModel> __updateAdapterOfCameraModel;

  public CameraDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCameraModel = new EntityInsertionAdapter<CameraModel>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes the indexes used in bind: 1 timestamp, 2 id, 3 ip, 4
        // address, 5 offline, then 6 to 10 for enter, leave, pass, returnX and stay. Reordering
        // the columns means changing both together.
        return "INSERT OR REPLACE INTO `camera` (`timestamp`,`id`,`ip`,`address`,`offline`,`enter`,`leave`,`pass`,`returnX`,`stay`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CameraModel value) {
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindLong(2, value.getId());
        // bindString does not take null, so a null ip is bound as SQL NULL instead. address below
        // follows the same rule.
        if (value.getIp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIp());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        final int _tmp;
        // SQLite has no boolean type, so online is stored as 1 or 0. Readers treat any non-zero
        // value as true.
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getEnter());
        stmt.bindLong(7, value.getLeave());
        stmt.bindLong(8, value.getPass());
        stmt.bindLong(9, value.getReturnX());
        stmt.bindLong(10, value.getStay());
      }
    };
    this.__deletionAdapterOfCameraModel = new EntityDeletionOrUpdateAdapter<CameraModel>(__db) {
      @Override
      public String createQuery() {
        // Timestamp is the only column in the WHERE clause. A model whose timestamp was changed
        // after loading matches no row, and nothing is deleted.
        return "DELETE FROM `camera` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CameraModel value) {
        stmt.bindLong(1, value.getTimestamp());
      }
    };
    this.__updateAdapterOfCameraModel = new EntityDeletionOrUpdateAdapter<CameraModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT undoes this statement if the new values break a constraint. The eleventh
        // placeholder selects the row.
        return "UPDATE OR ABORT `camera` SET `timestamp` = ?,`id` = ?,`ip` = ?,`address` = ?,`offline` = ?,`enter` = ?,`leave` = ?,`pass` = ?,`returnX` = ?,`stay` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CameraModel value) {
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindLong(2, value.getId());
        if (value.getIp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIp());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        final int _tmp;
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getEnter());
        stmt.bindLong(7, value.getLeave());
        stmt.bindLong(8, value.getPass());
        stmt.bindLong(9, value.getReturnX());
        stmt.bindLong(10, value.getStay());
        // The WHERE key is the same timestamp bound as the first value, so an update never moves a
        // row to a new timestamp.
        stmt.bindLong(11, value.getTimestamp());
      }
    };
  }

  @Override
  public Completable insertAll(final CameraModel... cameras) {
    // fromCallable runs the work once per subscription. Subscribing twice inserts twice, and
    // REPLACE turns the second insert into an overwrite.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All models go in under one transaction, so a failure on any of them leaves none stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCameraModel.insert(cameras);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached. An exception
          // skips that call, and the whole batch is rolled back.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCamera(final CameraModel camera) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCameraModel.insert(camera);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final CameraModel... cameras) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per model. A model with no matching timestamp
          // deletes nothing and raises no error.
          __deletionAdapterOfCameraModel.handleMultiple(cameras);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final CameraModel camera) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A model with no row of the same timestamp updates nothing, and the Completable still
          // completes normally.
          __updateAdapterOfCameraModel.handle(camera);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<CameraModel> getAll() {
    final String _sql = "SELECT * FROM camera";
    // acquire takes a pooled statement with zero arguments. The release in the finally block
    // returns it to the pool even if mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the live cursor rather than copying it first, so every row must be read
    // before the close in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading from a wrong index.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      // The column named offline is the one read back into the model's online flag, matching how
      // the adapters write isOnline at index 5.
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfEnter = CursorUtil.getColumnIndexOrThrow(_cursor, "enter");
      final int _cursorIndexOfLeave = CursorUtil.getColumnIndexOrThrow(_cursor, "leave");
      final int _cursorIndexOfPass = CursorUtil.getColumnIndexOrThrow(_cursor, "pass");
      final int _cursorIndexOfReturnX = CursorUtil.getColumnIndexOrThrow(_cursor, "returnX");
      final int _cursorIndexOfStay = CursorUtil.getColumnIndexOrThrow(_cursor, "stay");
      // getCount sizes the list up front. An empty table yields an empty list, never null.
      final List<CameraModel> _result = new ArrayList<CameraModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CameraModel _item;
        _item = new CameraModel();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpIp;
        // isNull is checked first so that a stored NULL stays null in the model.
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item.setIp(_tmpIp);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final boolean _tmpOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOnline);
        // A stored 2 would also read as true here, and saving that model again writes it back as
        // 1.
        _tmpOnline = _tmp != 0;
        _item.setOnline(_tmpOnline);
        final int _tmpEnter;
        _tmpEnter = _cursor.getInt(_cursorIndexOfEnter);
        _item.setEnter(_tmpEnter);
        final int _tmpLeave;
        _tmpLeave = _cursor.getInt(_cursorIndexOfLeave);
        _item.setLeave(_tmpLeave);
        final int _tmpPass;
        _tmpPass = _cursor.getInt(_cursorIndexOfPass);
        _item.setPass(_tmpPass);
        final int _tmpReturnX;
        _tmpReturnX = _cursor.getInt(_cursorIndexOfReturnX);
        _item.setReturnX(_tmpReturnX);
        final int _tmpStay;
        _tmpStay = _cursor.getInt(_cursorIndexOfStay);
        _item.setStay(_tmpStay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<CameraModel> queryById(final int id) {
    // With no wildcard in the bound number, LIKE matches only an id with the same text: 12 matches
    // 12 but not 120.
    final String _sql = "SELECT * FROM camera WHERE id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // createFlowable runs the callable on subscription and again whenever a write invalidates the
    // camera table. A null result, meaning no match, is dropped rather than emitted.
    return RxRoom.createFlowable(__db, false, new String[]{"camera"}, new Callable<CameraModel>() {
      @Override
      public CameraModel call() throws Exception {
        // The statement is reused on every rerun, so it is not released here. Only the cursor is
        // closed each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final int _cursorIndexOfEnter = CursorUtil.getColumnIndexOrThrow(_cursor, "enter");
          final int _cursorIndexOfLeave = CursorUtil.getColumnIndexOrThrow(_cursor, "leave");
          final int _cursorIndexOfPass = CursorUtil.getColumnIndexOrThrow(_cursor, "pass");
          final int _cursorIndexOfReturnX = CursorUtil.getColumnIndexOrThrow(_cursor, "returnX");
          final int _cursorIndexOfStay = CursorUtil.getColumnIndexOrThrow(_cursor, "stay");
          final CameraModel _result;
          // LIMIT 1 gives at most one row. When moveToFirst fails there was no match, and the
          // result is null.
          if(_cursor.moveToFirst()) {
            _result = new CameraModel();
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result.setTimestamp(_tmpTimestamp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            _result.setIp(_tmpIp);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _result.setAddress(_tmpAddress);
            final boolean _tmpOnline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOnline);
            _tmpOnline = _tmp != 0;
            _result.setOnline(_tmpOnline);
            final int _tmpEnter;
            _tmpEnter = _cursor.getInt(_cursorIndexOfEnter);
            _result.setEnter(_tmpEnter);
            final int _tmpLeave;
            _tmpLeave = _cursor.getInt(_cursorIndexOfLeave);
            _result.setLeave(_tmpLeave);
            final int _tmpPass;
            _tmpPass = _cursor.getInt(_cursorIndexOfPass);
            _result.setPass(_tmpPass);
            final int _tmpReturnX;
            _tmpReturnX = _cursor.getInt(_cursorIndexOfReturnX);
            _result.setReturnX(_tmpReturnX);
            final int _tmpStay;
            _tmpStay = _cursor.getInt(_cursorIndexOfStay);
            _result.setStay(_tmpStay);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to the pool only when this callable is garbage collected,
        // because the Flowable may rerun it until then.
        _statement.release();
      }
    });
  }

  @Override
  public List<CameraModel> queryByIp(final String ip) {
    // Unlike queryById, this reads once on the calling thread. LIMIT 1 caps the list, so callers
    // get either an empty list or a single camera.
    final String _sql = "SELECT * FROM camera WHERE ip = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ip binds NULL, and since = never matches NULL in SQL, the list is then always empty.
    if (ip == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ip);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfEnter = CursorUtil.getColumnIndexOrThrow(_cursor, "enter");
      final int _cursorIndexOfLeave = CursorUtil.getColumnIndexOrThrow(_cursor, "leave");
      final int _cursorIndexOfPass = CursorUtil.getColumnIndexOrThrow(_cursor, "pass");
      final int _cursorIndexOfReturnX = CursorUtil.getColumnIndexOrThrow(_cursor, "returnX");
      final int _cursorIndexOfStay = CursorUtil.getColumnIndexOrThrow(_cursor, "stay");
      final List<CameraModel> _result = new ArrayList<CameraModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CameraModel _item;
        _item = new CameraModel();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item.setIp(_tmpIp);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final boolean _tmpOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp != 0;
        _item.setOnline(_tmpOnline);
        final int _tmpEnter;
        _tmpEnter = _cursor.getInt(_cursorIndexOfEnter);
        _item.setEnter(_tmpEnter);
        final int _tmpLeave;
        _tmpLeave = _cursor.getInt(_cursorIndexOfLeave);
        _item.setLeave(_tmpLeave);
        final int _tmpPass;
        _tmpPass = _cursor.getInt(_cursorIndexOfPass);
        _item.setPass(_tmpPass);
        final int _tmpReturnX;
        _tmpReturnX = _cursor.getInt(_cursorIndexOfReturnX);
        _item.setReturnX(_tmpReturnX);
        final int _tmpStay;
        _tmpStay = _cursor.getInt(_cursorIndexOfStay);
        _item.setStay(_tmpStay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every field maps straight to a SQLite type: long, int, String, or a boolean
    // stored as 0 or 1.
    return Collections.emptyList();
  }
}
