package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlera.sdk.ApiConfig2;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InAppDefinitionDao_Impl implements InAppDefinitionDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<InAppStorageDefinition> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<InAppStorageDefinition> deletionAdapter;
    private final SharedSQLiteStatement clearExpiredStatement;
    private final SharedSQLiteStatement deleteByCampaignHashStatement;

    public InAppDefinitionDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<InAppStorageDefinition>(roomDatabase) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `definitions` (`campaignHash`,`clientUuid`,`expiration`,`inAppDefinition`) VALUES (?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, InAppStorageDefinition definition) {
                bindString(statement, 1, definition.getCampaignHash());
                bindString(statement, 2, definition.getClientUuid());
                Long timestamp = TimeStampConverter.toTimestamp(definition.getExpiration());
                if (timestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, timestamp.longValue());
                }
                bindString(statement, 4, toJson(definition.getInAppDefinition()));
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<InAppStorageDefinition>(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM `definitions` WHERE `campaignHash` = ?";
            }

            public void bind(SupportSQLiteStatement statement, InAppStorageDefinition definition) {
                bindString(statement, 1, definition.getCampaignHash());
            }
        };
        this.clearExpiredStatement = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM definitions WHERE expiration < ?";
            }
        };
        this.deleteByCampaignHashStatement = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM definitions WHERE campaignHash = ? AND clientUuid = ?";
            }
        };
    }

    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static String toJson(InAppDefinition definition) {
        return definition == null ? null : ApiConfig2.getInstance().getGson().toJson(definition);
    }

    private static InAppDefinition fromJson(String json) {
        return json == null ? null : ApiConfig2.getInstance().getGson().fromJson(json, InAppDefinition.class);
    }

    public Single<List<InAppStorageDefinition>> getAllDefinitionsForClient(String clientUuid) {
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM definitions WHERE clientUuid = ?", 1);
        if (clientUuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, clientUuid);
        }
        return query(roomQuery);
    }

    public Single<List<InAppStorageDefinition>> searchForInAppDefinitionsByCampaignHashList(List<String> campaignHashes, String clientUuid) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM definitions WHERE campaignHash IN (");
        int size = campaignHashes.size();
        StringUtil.appendPlaceholders(sql, size);
        sql.append(") AND clientUuid = ?");
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sql.toString(), size + 1);
        int argIndex = 1;
        for (String campaignHash : campaignHashes) {
            if (campaignHash == null) {
                roomQuery.bindNull(argIndex);
            } else {
                roomQuery.bindString(argIndex, campaignHash);
            }
            argIndex++;
        }
        if (clientUuid == null) {
            roomQuery.bindNull(argIndex);
        } else {
            roomQuery.bindString(argIndex, clientUuid);
        }
        return query(roomQuery);
    }

    private Single<List<InAppStorageDefinition>> query(final RoomSQLiteQuery roomQuery) {
        return RxRoom.createSingle(new Callable<List<InAppStorageDefinition>>() {
            public List<InAppStorageDefinition> call() throws Exception {
                Cursor cursor = DBUtil.query(InAppDefinitionDao_Impl.this.database, roomQuery, false, null);
                try {
                    int campaignHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaignHash");
                    int clientUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientUuid");
                    int expirationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiration");
                    int definitionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inAppDefinition");
                    ArrayList<InAppStorageDefinition> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new InAppStorageDefinition(
                                cursor.isNull(campaignHashIndex) ? null : cursor.getString(campaignHashIndex),
                                cursor.isNull(clientUuidIndex) ? null : cursor.getString(clientUuidIndex),
                                TimeStampConverter.fromTimestamp(cursor.isNull(expirationIndex) ? null : Long.valueOf(cursor.getLong(expirationIndex))),
                                fromJson(cursor.isNull(definitionIndex) ? null : cursor.getString(definitionIndex))));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            protected void finalize() {
                roomQuery.release();
            }
        });
    }

    public Completable saveInAppDefinition(final InAppStorageDefinition definition) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                InAppDefinitionDao_Impl.this.database.beginTransaction();
                try {
                    InAppDefinitionDao_Impl.this.insertionAdapter.insert(definition);
                    InAppDefinitionDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppDefinitionDao_Impl.this.database.endTransaction();
                }
            }
        });
    }

    public Completable saveInAppDefinitions(final List<InAppStorageDefinition> definitions) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                InAppDefinitionDao_Impl.this.database.beginTransaction();
                try {
                    InAppDefinitionDao_Impl.this.insertionAdapter.insert(definitions);
                    InAppDefinitionDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppDefinitionDao_Impl.this.database.endTransaction();
                }
            }
        });
    }

    public Completable deleteInAppDefinition(final InAppStorageDefinition definition) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                InAppDefinitionDao_Impl.this.database.beginTransaction();
                try {
                    InAppDefinitionDao_Impl.this.deletionAdapter.handle(definition);
                    InAppDefinitionDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppDefinitionDao_Impl.this.database.endTransaction();
                }
            }
        });
    }

    public Completable deleteDefinitionByCampaignHash(final String campaignHash, final String clientUuid) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                SupportSQLiteStatement statement = InAppDefinitionDao_Impl.this.deleteByCampaignHashStatement.acquire();
                bindString(statement, 1, campaignHash);
                bindString(statement, 2, clientUuid);
                InAppDefinitionDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    InAppDefinitionDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppDefinitionDao_Impl.this.database.endTransaction();
                    InAppDefinitionDao_Impl.this.deleteByCampaignHashStatement.release(statement);
                }
            }
        });
    }

    public Completable clearExpiredDefinitions(final Long expiration) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                SupportSQLiteStatement statement = InAppDefinitionDao_Impl.this.clearExpiredStatement.acquire();
                if (expiration == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, expiration.longValue());
                }
                InAppDefinitionDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    InAppDefinitionDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppDefinitionDao_Impl.this.database.endTransaction();
                    InAppDefinitionDao_Impl.this.clearExpiredStatement.release(statement);
                }
            }
        });
    }
}
