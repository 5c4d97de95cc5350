package com.ixlera.sdk.injector.inapp.persistence.storage.display;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class InAppDisplayDao_Impl implements InAppDisplayDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<InAppDisplay> insertionAdapter;

    public InAppDisplayDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<InAppDisplay>(roomDatabase) {
            public String createQuery() {
                return "INSERT OR ABORT INTO `displays` (`campaignHash`,`clientUuid`,`displayDate`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, InAppDisplay display) {
                if (display.getCampaignHash() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, display.getCampaignHash());
                }
                if (display.getClientUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, display.getClientUuid());
                }
                Long timestamp = TimeStampConverter.toTimestamp(display.getDisplayDate());
                if (timestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, timestamp.longValue());
                }
            }
        };
    }

    public Single<Integer> getDisplayCountForCampaign(String clientUuid, String campaignHash, long sinceMillis) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM displays WHERE clientUuid = ? AND campaignHash = ? AND displayDate > ?", 3);
        bind(roomQuery, clientUuid, campaignHash);
        roomQuery.bindLong(3, sinceMillis);
        return count(roomQuery);
    }

    public Single<Integer> getDisplayLifetimeCountForCampaign(String clientUuid, String campaignHash) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM displays WHERE clientUuid = ? AND campaignHash = ?", 2);
        bind(roomQuery, clientUuid, campaignHash);
        return count(roomQuery);
    }

    private static void bind(RoomSQLiteQuery roomQuery, String clientUuid, String campaignHash) {
        if (clientUuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, clientUuid);
        }
        if (campaignHash == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, campaignHash);
        }
    }

    private Single<Integer> count(final RoomSQLiteQuery roomQuery) {
        return RxRoom.createSingle(new Callable<Integer>() {
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(InAppDisplayDao_Impl.this.database, roomQuery, false, null);
                try {
                    // COUNT(*) always yields one row.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                }
            }

            protected void finalize() {
                roomQuery.release();
            }
        });
    }

    public Completable insertDisplayedInApp(final InAppDisplay display) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                InAppDisplayDao_Impl.this.database.beginTransaction();
                try {
                    InAppDisplayDao_Impl.this.insertionAdapter.insert(display);
                    InAppDisplayDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppDisplayDao_Impl.this.database.endTransaction();
                }
            }
        });
    }
}
