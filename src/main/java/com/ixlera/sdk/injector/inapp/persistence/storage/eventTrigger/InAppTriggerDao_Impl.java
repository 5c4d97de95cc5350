/*
 * Implements InAppTriggerDao over a Room database, pairing each operation with a SQL statement set
 * up once in the constructor. Writes are wrapped in Completable.fromCallable, so each subscription
 * begins a transaction, runs its statement, marks success and ends the transaction in finally,
 * which rolls back if an exception escaped before the success mark. Shared statements are acquired
 * before each use and released afterwards so one prepared instance is reused. searchForTrigger
 * binds its arguments immediately but runs the query only when the returned Single is subscribed.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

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
import java.util.List;
import java.util.concurrent.Callable;

public final class InAppTriggerDao_Impl implements InAppTriggerDao {
    private final RoomDatabase database;
    /**
     * Writes whole rows with INSERT OR REPLACE, so saving a trigger whose campaign hash and
     * trigger name already exist overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter<InAppTrigger> insertionAdapter;
    /**
     * Deletes by the primary key pair of campaign hash and trigger name; client UUID and
     * expiration are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<InAppTrigger> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<InAppTrigger> updateAdapter;
    private final SharedSQLiteStatement clearExpiredStatement;
    private final SharedSQLiteStatement deleteByCampaignHashStatement;

    public InAppTriggerDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<InAppTrigger>(roomDatabase) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `triggers` (`campaignHash`,`clientUuid`,`triggerName`,`expiration`) VALUES (?,?,?,?)";
            }

            // Parameters follow the INSERT column order: 1 campaign hash, 2 client UUID, 3 trigger
            // name, 4 expiration. Because campaignHash and triggerName are NOT NULL with no
            // default, a null in either makes the insert fail and the surrounding transaction roll
            // back.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, InAppTrigger inAppTrigger) {
                if (inAppTrigger.getCampaignHash() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, inAppTrigger.getCampaignHash());
                }
                if (inAppTrigger.getClientUuid() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, inAppTrigger.getClientUuid());
                }
                if (inAppTrigger.getTrigger() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, inAppTrigger.getTrigger());
                }
                // If the converter yields null the column is stored as NULL, and
                // clearExpiredTriggers never removes such a row because NULL < ? is never true.
                Long timestamp = TimeStampConverter.toTimestamp(inAppTrigger.getExpiration());
                if (timestamp == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, timestamp.longValue());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<InAppTrigger>(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM `triggers` WHERE `campaignHash` = ? AND `triggerName` = ?";
            }

            // A null in either key binds NULL, which matches no row because = NULL is never true
            // in SQL.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, InAppTrigger inAppTrigger) {
                if (inAppTrigger.getCampaignHash() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, inAppTrigger.getCampaignHash());
                }
                if (inAppTrigger.getTrigger() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, inAppTrigger.getTrigger());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<InAppTrigger>(roomDatabase) {
            public String createQuery() {
                // The WHERE clause uses the same campaign hash and trigger name that SET writes,
                // so the key never changes: the update can only alter clientUuid and expiration,
                // and a trigger with no matching row is left unsaved without error.
                return "UPDATE OR ABORT `triggers` SET `campaignHash` = ?,`clientUuid` = ?,`triggerName` = ?,`expiration` = ? WHERE `campaignHash` = ? AND `triggerName` = ?";
            }

            // Parameters 1 to 4 fill the SET list in column order, and 5 and 6 repeat campaign
            // hash and trigger name for the WHERE clause.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, InAppTrigger inAppTrigger) {
                if (inAppTrigger.getCampaignHash() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, inAppTrigger.getCampaignHash());
                }
                if (inAppTrigger.getClientUuid() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, inAppTrigger.getClientUuid());
                }
                if (inAppTrigger.getTrigger() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, inAppTrigger.getTrigger());
                }
                Long timestamp = TimeStampConverter.toTimestamp(inAppTrigger.getExpiration());
                if (timestamp == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, timestamp.longValue());
                }
                if (inAppTrigger.getCampaignHash() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, inAppTrigger.getCampaignHash());
                }
                if (inAppTrigger.getTrigger() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, inAppTrigger.getTrigger());
                }
            }
        };
        this.clearExpiredStatement = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                // Strictly below the bound: a row expiring exactly at the bound stays.
                return "DELETE FROM triggers WHERE expiration < ?";
            }
        };
        this.deleteByCampaignHashStatement = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                // Unlike deletionAdapter this pairs campaign hash with client UUID, so it removes
                // every trigger of that campaign for that client whatever its trigger name.
                return "DELETE FROM triggers WHERE campaignHash = ? AND clientUuid = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The bound must be in the same units as the timestamps TimeStampConverter stores. For
     * example, with a bound of 1000 a row stored as 999 is removed and one stored as 1000 remains;
     * a null bound deletes nothing.
     */
    public Completable clearExpiredTriggers(final Long expiration) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                // The statement is acquired and bound before the transaction begins and released
                // in finally after it ends, so it goes back to the pool even when the delete
                // throws.
                SupportSQLiteStatement statement = InAppTriggerDao_Impl.this.clearExpiredStatement.acquire();
                if (expiration == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, expiration.longValue());
                }
                InAppTriggerDao_Impl.this.database.beginTransaction();
                try {
                    // The affected row count is discarded; the Completable completes whether zero
                    // or many rows were removed.
                    statement.executeUpdateDelete();
                    InAppTriggerDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppTriggerDao_Impl.this.database.endTransaction();
                    InAppTriggerDao_Impl.this.clearExpiredStatement.release(statement);
                }
            }
        });
    }

    public Completable deleteInAppTrigger(final InAppTrigger inAppTrigger) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                InAppTriggerDao_Impl.this.database.beginTransaction();
                try {
                    InAppTriggerDao_Impl.this.deletionAdapter.handle(inAppTrigger);
                    InAppTriggerDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppTriggerDao_Impl.this.database.endTransaction();
                }
            }
        });
    }

    /**
     * A null for either argument binds NULL and so deletes nothing.
     */
    public Completable deleteInAppTriggerByCampaignHash(final String campaignHash, final String clientUuid) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                SupportSQLiteStatement statement = InAppTriggerDao_Impl.this.deleteByCampaignHashStatement.acquire();
                String campaignHashValue = campaignHash;
                if (campaignHashValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, campaignHashValue);
                }
                String clientUuidValue = clientUuid;
                if (clientUuidValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, clientUuidValue);
                }
                InAppTriggerDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    InAppTriggerDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppTriggerDao_Impl.this.database.endTransaction();
                    InAppTriggerDao_Impl.this.deleteByCampaignHashStatement.release(statement);
                }
            }
        });
    }

    /**
     * Each subscription repeats the insert, since the work runs inside fromCallable.
     */
    public Completable saveInAppTrigger(final InAppTrigger inAppTrigger) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                InAppTriggerDao_Impl.this.database.beginTransaction();
                try {
                    InAppTriggerDao_Impl.this.insertionAdapter.insert(inAppTrigger);
                    InAppTriggerDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppTriggerDao_Impl.this.database.endTransaction();
                }
            }
        });
    }

    /**
     * The whole list goes in one transaction, so a failure on any element rolls back the ones
     * before it; an empty list commits with no change. A later element with the same campaign hash
     * and trigger name replaces an earlier one.
     */
    public Completable saveInAppTriggers(final List<InAppTrigger> list) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                InAppTriggerDao_Impl.this.database.beginTransaction();
                try {
                    InAppTriggerDao_Impl.this.insertionAdapter.insert(list);
                    InAppTriggerDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppTriggerDao_Impl.this.database.endTransaction();
                }
            }
        });
    }

    /**
     * Returns every row whose client UUID and trigger name both match, or an empty list; a null
     * argument matches nothing. Binding happens when this method is called, while the SELECT runs
     * each time the Single is subscribed.
     */
    public Single<List<InAppTrigger>> searchForTrigger(String clientUuid, String triggerName) {
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM triggers WHERE clientUuid = ? AND triggerName = ?", 2);
        if (clientUuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, clientUuid);
        }
        if (triggerName == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, triggerName);
        }
        return RxRoom.createSingle(new Callable<List<InAppTrigger>>() {
            public List<InAppTrigger> call() throws Exception {
                // The cursor is closed in finally so it is freed even if mapping a row throws.
                Cursor cursor = DBUtil.query(InAppTriggerDao_Impl.this.database, roomQuery, false, null);
                try {
                    // Column positions are looked up by name once before the loop; a missing
                    // column throws instead of reading the wrong field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "campaignHash");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "clientUuid");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "triggerName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "expiration");
                    // The list is returned even when empty, so the Single succeeds with no rows
                    // rather than failing.
                    ArrayList<InAppTrigger> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each column reads as null when it holds SQL NULL; the expiration long
                        // goes back through TimeStampConverter to rebuild the Date.
                        arrayList.add(new InAppTrigger(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), TimeStampConverter.fromTimestamp(cursor.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow4)))));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // The pooled query is released only when this callable is collected, because every
            // subscription of the Single reruns it with the same bound arguments.
            protected void finalize() {
                roomQuery.release();
            }
        });
    }

    /**
     * The number of updated rows is not checked, so updating a trigger that is not stored
     * completes normally.
     */
    public Completable updateInAppTrigger(final InAppTrigger inAppTrigger) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                InAppTriggerDao_Impl.this.database.beginTransaction();
                try {
                    InAppTriggerDao_Impl.this.updateAdapter.handle(inAppTrigger);
                    InAppTriggerDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppTriggerDao_Impl.this.database.endTransaction();
                }
            }
        });
    }
}
