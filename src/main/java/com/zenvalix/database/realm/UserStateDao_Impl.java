package com.zenvalix.database.realm;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UserStateDao_Impl implements UserStateDao {
  private static final String LAST = "SELECT * FROM userState ORDER BY uid DESC LIMIT 1";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserState> __insertionAdapterOfUserState;

  private final EntityDeletionOrUpdateAdapter<UserState> __deletionAdapterOfUserState;

  public UserStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfUserState = new EntityInsertionAdapter<UserState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `userState` (`loginCurrentFlag`,`tokenString`,`tokenValidation`,`login`,`password`,`socialProvider`,`socialToken`,`uid`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserState value) {
        if (value.getLoginCurrentFlag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLoginCurrentFlag() ? 1 : 0);
        }
        bindString(stmt, 2, value.getTokenString());
        if (value.getTokenValidation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTokenValidation());
        }
        bindString(stmt, 4, value.getLogin());
        bindString(stmt, 5, value.getPassword());
        bindString(stmt, 6, value.getSocialProvider());
        bindString(stmt, 7, value.getSocialToken());
        stmt.bindLong(8, value.getUid());
      }
    };
    __deletionAdapterOfUserState = new EntityDeletionOrUpdateAdapter<UserState>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `userState` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserState value) {
        stmt.bindLong(1, value.getUid());
      }
    };
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public UserState getLastUserState() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(LAST, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<UserState> loadLastUserState() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(LAST, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"userState"}, false, new Callable<UserState>() {
      @Override
      public UserState call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertUserState(final UserState userState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserState.insert(userState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearUserState(final UserState userState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserState.handle(userState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private static UserState read(Cursor cursor) {
    final int flag = CursorUtil.getColumnIndexOrThrow(cursor, "loginCurrentFlag");
    final int validation = CursorUtil.getColumnIndexOrThrow(cursor, "tokenValidation");
    final UserState state = new UserState();
    state.setLoginCurrentFlag(cursor.isNull(flag) ? null : cursor.getInt(flag) != 0);
    state.setTokenString(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tokenString")));
    state.setTokenValidation(cursor.isNull(validation) ? null : cursor.getLong(validation));
    state.setLogin(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "login")));
    state.setPassword(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "password")));
    state.setSocialProvider(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "socialProvider")));
    state.setSocialToken(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "socialToken")));
    state.setUid(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "uid")));
    return state;
  }
}
