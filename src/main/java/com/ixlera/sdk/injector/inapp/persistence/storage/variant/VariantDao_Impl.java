/*
 * Implements VariantDao over the Room table variants, holding one prepared adapter or shared
 * statement per write and building read queries per call. Every method returns a Completable or
 * Single that does its work only on subscription, with each write wrapped in its own transaction.
 * Rows are matched by campaignHash for delete and update, and mapped field by field to
 * VariantContainer, with expiration converted between Date and a long through TimeStampConverter.
 * Null fields are written as SQL NULL rather than skipped.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VariantDao_Impl implements VariantDao {
  // Passed to every adapter and statement built below, so all of them run against this one
  // database.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row that clashes with an existing one on a unique column
  // replaces it instead of failing.
  private final EntityInsertionAdapter<VariantContainer> __insertionAdapterOfVariantContainer;

  private final EntityDeletionOrUpdateAdapter<VariantContainer> __deletionAdapterOfVariantContainer;

  private final EntityDeletionOrUpdateAdapter<VariantContainer> __updateAdapterOfVariantContainer;

  // One compiled DELETE reused across clearExpiredVariants calls; acquire and release are paired
  // so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearExpiredVariants;

  public VariantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfVariantContainer = new EntityInsertionAdapter<VariantContainer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `variants` (`campaignHash`,`clientUuid`,`variantId`,`expiration`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VariantContainer value) {
        // Placeholders are numbered from 1 in the column order of the INSERT; a null getter result
        // is stored as SQL NULL.
        if (value.getCampaignHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientUuid());
        }
        if (value.getVariantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVariantId());
        }
        final Long _tmp;
        // The Date goes through TimeStampConverter; a null result is stored as NULL, and such a
        // row is never removed by clearExpiredVariants because the comparison with NULL is never
        // true.
        _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    __deletionAdapterOfVariantContainer = new EntityDeletionOrUpdateAdapter<VariantContainer>(__db) {
      @Override
      public String createQuery() {
        // Only campaignHash is bound, so deleting removes every row with that hash, whatever the
        // other fields hold.
        return "DELETE FROM `variants` WHERE `campaignHash` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VariantContainer value) {
        if (value.getCampaignHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCampaignHash());
        }
      }
    };
    __updateAdapterOfVariantContainer = new EntityDeletionOrUpdateAdapter<VariantContainer>(__db) {
      @Override
      public String createQuery() {
        // campaignHash is bound twice: position 1 sets the new value and position 5 picks the row
        // to change.
        return "UPDATE OR ABORT `variants` SET `campaignHash` = ?,`clientUuid` = ?,`variantId` = ?,`expiration` = ? WHERE `campaignHash` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VariantContainer value) {
        if (value.getCampaignHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientUuid());
        }
        if (value.getVariantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVariantId());
        }
        final Long _tmp;
        _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // Both bindings read the same getter, so an update never moves a row to a different hash,
        // and a container whose hash matches no row changes nothing.
        if (value.getCampaignHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCampaignHash());
        }
      }
    };
    __preparedStmtOfClearExpiredVariants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so VARIANTS names the same table as variants.
        final String _query = "DELETE FROM VARIANTS WHERE expiration < ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertVariants(final List<VariantContainer> containers) {
    // fromCallable defers the work, so nothing is written until the Completable is subscribed; an
    // exception from the insert arrives as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction around the whole list means either every container is stored or, if one
        // insert throws, none is.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVariantContainer.insert(containers);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable saveVariant(final VariantContainer container) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVariantContainer.insert(container);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<VariantContainer>> searchForVariant(final String uuid, final String hash) {
    // Arguments are bound now, at call time, while the query itself runs only when the Single is
    // subscribed.
    final String _sql = "SELECT * FROM VARIANTS WHERE clientUuid = ? AND campaignHash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL, and an equality test against NULL is never true in SQL, so
    // a null uuid or hash always yields an empty list.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    return RxRoom.createSingle(new Callable<List<VariantContainer>>() {
      @Override
      public List<VariantContainer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // before any row is read.
          final int _cursorIndexOfCampaignHash = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignHash");
          final int _cursorIndexOfClientUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUuid");
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          // Sized to the row count; with no matching rows the Single emits an empty list rather
          // than an error.
          final List<VariantContainer> _result = new ArrayList<VariantContainer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VariantContainer _item;
            final String _tmpCampaignHash;
            if (_cursor.isNull(_cursorIndexOfCampaignHash)) {
              _tmpCampaignHash = null;
            } else {
              _tmpCampaignHash = _cursor.getString(_cursorIndexOfCampaignHash);
            }
            final String _tmpClientUuid;
            if (_cursor.isNull(_cursorIndexOfClientUuid)) {
              _tmpClientUuid = null;
            } else {
              _tmpClientUuid = _cursor.getString(_cursorIndexOfClientUuid);
            }
            final String _tmpVariantId;
            if (_cursor.isNull(_cursorIndexOfVariantId)) {
              _tmpVariantId = null;
            } else {
              _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
            }
            final Date _tmpExpiration;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiration);
            }
            // Converts the stored long back to a Date; NULL columns reach the converter as null.
            _tmpExpiration = TimeStampConverter.fromTimestamp(_tmp);
            _item = new VariantContainer(_tmpCampaignHash,_tmpClientUuid,_tmpVariantId,_tmpExpiration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room only when this callable is garbage collected, so the
      // bound statement stays valid for repeat subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<VariantContainer>> getAllVariants() {
    // Same mapping as searchForVariant with no WHERE clause and no bound arguments, so every
    // stored row is returned in no set order.
    final String _sql = "SELECT * FROM VARIANTS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<VariantContainer>>() {
      @Override
      public List<VariantContainer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCampaignHash = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignHash");
          final int _cursorIndexOfClientUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUuid");
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final List<VariantContainer> _result = new ArrayList<VariantContainer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VariantContainer _item;
            final String _tmpCampaignHash;
            if (_cursor.isNull(_cursorIndexOfCampaignHash)) {
              _tmpCampaignHash = null;
            } else {
              _tmpCampaignHash = _cursor.getString(_cursorIndexOfCampaignHash);
            }
            final String _tmpClientUuid;
            if (_cursor.isNull(_cursorIndexOfClientUuid)) {
              _tmpClientUuid = null;
            } else {
              _tmpClientUuid = _cursor.getString(_cursorIndexOfClientUuid);
            }
            final String _tmpVariantId;
            if (_cursor.isNull(_cursorIndexOfVariantId)) {
              _tmpVariantId = null;
            } else {
              _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
            }
            final Date _tmpExpiration;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiration);
            }
            _tmpExpiration = TimeStampConverter.fromTimestamp(_tmp);
            _item = new VariantContainer(_tmpCampaignHash,_tmpClientUuid,_tmpVariantId,_tmpExpiration);
            _result.add(_item);
          }
          return _result;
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
  public Completable deleteVariantContainer(final VariantContainer container) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes all rows sharing the container's campaignHash; if none match, the Completable
          // still completes normally.
          __deletionAdapterOfVariantContainer.handle(container);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clearExpiredVariants(final Long milliseconds) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction and released in the finally, so the shared statement is
        // handed back even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearExpiredVariants.acquire();
        int _argIndex = 1;
        // The value must be in the unit TimeStampConverter.toTimestamp writes; a null argument
        // makes expiration < NULL never true, so nothing is deleted.
        if (milliseconds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, milliseconds);
        }
        __db.beginTransaction();
        try {
          // Removes rows whose expiration is strictly below the argument; a row whose expiration
          // equals it is kept.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearExpiredVariants.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateVariantContainer(final VariantContainer container) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // UPDATE OR ABORT rolls back just this statement on a constraint clash and throws, and
          // the exception then skips setTransactionSuccessful.
          __updateAdapterOfVariantContainer.handle(container);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Empty list: this DAO declares no type converters for Room to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
