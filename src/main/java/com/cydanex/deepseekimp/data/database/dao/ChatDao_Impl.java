/*
 * Stores, deletes and reads rows of the `chat` table through Room for the ChatDao interface. Each
 * operation runs as a suspend call through CoroutinesRoom.execute: insert and delete inside a
 * write transaction, the read as a cancellable query. The insertion adapter and the shared delete
 * statement are built once in the constructor on the same RoomDatabase and reused by every call.
 * Reads turn each row matching an aiModel into a ChatDbModel.
 */
package com.cydanex.deepseekimp.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydanex.deepseekimp.data.database.model.ChatDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatDbModel> __insertionAdapterOfChatDbModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChatMessageByAiModel;

  public ChatDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatDbModel = new EntityInsertionAdapter<ChatDbModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid, while a
        // non-zero id that already exists is overwritten because of OR REPLACE.
        return "INSERT OR REPLACE INTO `chat` (`id`,`role`,`message`,`timestamp`,`aiModel`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ChatDbModel entity) {
        // Bind positions 1 to 5 must follow the column order of the INSERT above; an entity with
        // id 0 here is stored under a new id.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getRole());
        statement.bindString(3, entity.getMessage());
        statement.bindLong(4, entity.getTimestamp());
        statement.bindString(5, entity.getAiModel());
      }
    };
    // The delete statement is shared, so each call acquires it and releases it afterwards instead
    // of holding it.
    this.__preparedStmtOfDeleteChatMessageByAiModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat WHERE aiModel = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertChatMessage(final ChatDbModel chatDbModel,
      final Continuation<? super Unit> $completion) {
    // The true flag tells Room the block runs in a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatDbModel.insert(chatDbModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteChatMessageByAiModel(final String aiModel,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound before the try, and the outer finally releases the statement even
        // when the update or transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatMessageByAiModel.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, aiModel);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteChatMessageByAiModel.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllChatMessages(final String aiModel,
      final Continuation<? super List<ChatDbModel>> $completion) {
    final String _sql = "SELECT * FROM chat WHERE aiModel = ?";
    // The query is acquired with one argument slot, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, aiModel);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatDbModel>>() {
      @Override
      public List<ChatDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // instead of reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfAiModel = CursorUtil.getColumnIndexOrThrow(_cursor, "aiModel");
          // An empty result gives an empty list, never null.
          final List<ChatDbModel> _result = new ArrayList<ChatDbModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatDbModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpAiModel;
            _tmpAiModel = _cursor.getString(_cursorIndexOfAiModel);
            _item = new ChatDbModel(_tmpId,_tmpRole,_tmpMessage,_tmpTimestamp,_tmpAiModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen even on exception, returning the
          // query to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed, since every column maps to a long or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
