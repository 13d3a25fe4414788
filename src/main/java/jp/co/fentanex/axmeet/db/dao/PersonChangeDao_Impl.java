package jp.co.fentanex.axmeet.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.fentanex.axmeet.db.model.PersonChangeModel;

/**
 * Each write is deferred inside a Completable and runs only when subscribed. Reads run on the
 * calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonChangeDao_Impl implements PersonChangeDao {
  // Every write below runs in a transaction on this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PersonChangeModel> __insertionAdapterOfPersonChangeModel;

  private final EntityDeletionOrUpdateAdapter<PersonChangeModel> __updateAdapterOfPersonChangeModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PersonChangeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order here must match the bind positions below, and the CREATE TABLE in
    // AppDatabase_Impl.
    // OR ABORT (the default strategy) fails the statement on a clashing id; inside insertAll's
    // transaction that rolls back every row of the call.
    this.__insertionAdapterOfPersonChangeModel = new EntityInsertionAdapter<PersonChangeModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `person_change` (`id`,`timestamp`,`enter`,`leave`,`pass`,`returnX`,`stay`,`type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonChangeModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getEnter());
        stmt.bindLong(4, value.getLeave());
        stmt.bindLong(5, value.getPass());
        stmt.bindLong(6, value.getReturnX());
        stmt.bindLong(7, value.getStay());
        stmt.bindLong(8, value.getType());
      }
    };
    this.__updateAdapterOfPersonChangeModel = new EntityDeletionOrUpdateAdapter<PersonChangeModel>(__db) {
      @Override
      public String createQuery() {
        // The same id is written and matched, so only the other seven columns really change.
        return "UPDATE OR ABORT `person_change` SET `id` = ?,`timestamp` = ?,`enter` = ?,`leave` = ?,`pass` = ?,`returnX` = ?,`stay` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonChangeModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getEnter());
        stmt.bindLong(4, value.getLeave());
        stmt.bindLong(5, value.getPass());
        stmt.bindLong(6, value.getReturnX());
        stmt.bindLong(7, value.getStay());
        stmt.bindLong(8, value.getType());
        // Position 9 is the WHERE key. It is the same id as position 1, so an update never
        // moves a row to another id.
        stmt.bindLong(9, value.getId());
      }
    };
    // One compiled DELETE, shared by every deleteAll call and handed out by acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM person_change";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAll(final PersonChangeModel... personChanges) {
    // fromCallable defers the work: nothing runs until subscription, and each new subscription
    // runs it again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes a multi-row insert all-or-nothing. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back.
        __db.beginTransaction();
        try {
          // An empty array inserts nothing and still commits.
          __insertionAdapterOfPersonChangeModel.insert(personChanges);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is compiled once and reused; it must be handed back on every path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // On an empty table this affects zero rows and still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable update(final PersonChangeModel personChange) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A missing row yields zero affected rows, and the Completable still completes normally.
          __updateAdapterOfPersonChangeModel.handle(personChange);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<PersonChangeModel> getAll() {
    final String _sql = "SELECT * FROM person_change";
    // The pooled statement must be released exactly once, which the finally block guarantees even
    // if reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false: the cursor is not copied into memory, so it stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once by name; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfEnter = CursorUtil.getColumnIndexOrThrow(_cursor, "enter");
      final int _cursorIndexOfLeave = CursorUtil.getColumnIndexOrThrow(_cursor, "leave");
      final int _cursorIndexOfPass = CursorUtil.getColumnIndexOrThrow(_cursor, "pass");
      final int _cursorIndexOfReturnX = CursorUtil.getColumnIndexOrThrow(_cursor, "returnX");
      final int _cursorIndexOfStay = CursorUtil.getColumnIndexOrThrow(_cursor, "stay");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // An empty table yields an empty list, never null. The query has no ORDER BY; a plain scan
      // of this table walks it by id (id is its rowid), so the highest id comes last.
      final List<PersonChangeModel> _result = new ArrayList<PersonChangeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonChangeModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpTimestamp;
        // Read as a long to match the long field; the other columns fill int fields.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpEnter;
        _tmpEnter = _cursor.getInt(_cursorIndexOfEnter);
        final int _tmpLeave;
        _tmpLeave = _cursor.getInt(_cursorIndexOfLeave);
        final int _tmpPass;
        _tmpPass = _cursor.getInt(_cursorIndexOfPass);
        final int _tmpReturnX;
        _tmpReturnX = _cursor.getInt(_cursorIndexOfReturnX);
        final int _tmpStay;
        _tmpStay = _cursor.getInt(_cursorIndexOfStay);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // The model has no setters: each row is built through its full constructor.
        _item = new PersonChangeModel(_tmpId,_tmpTimestamp,_tmpEnter,_tmpLeave,_tmpPass,_tmpReturnX,_tmpStay,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every field maps directly to an SQLite integer type.
  public static List<Class<?>> getRequiredConverters() {
    // Room compares this empty list with the converters supplied to the builder.
    return Collections.emptyList();
  }
}
