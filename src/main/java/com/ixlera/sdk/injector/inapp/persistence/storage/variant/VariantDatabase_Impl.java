/*
 * A concrete Room database for the variants table. It builds the open helper that creates,
 * validates and drops that table, clears the table on request, and hands out a single lazily
 * created VariantDao. The expected schema defined here must match the one stored in the file:
 * onValidateSchema compares the columns, and RoomOpenHelper compares the identity hashes on open.
 * Callbacks registered on the database are relayed on create, on open and on destructive
 * migration.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class VariantDatabase_Impl extends VariantDatabase {
    /**
     * volatile so the double-checked locking in variantDao publishes a fully built DAO to other
     * threads.
     */
    private volatile VariantDao dao;

    /**
     * Tracks only the variants table, with empty shadow-table and view maps, so observers are
     * invalidated when that table changes.
     */
    protected InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        return new InvalidationTracker(this, hashMap, new HashMap(0), new String[]{"variants"});
    }

    public void clearAllTables() {
        // Rejects calls on the main thread, because the delete, checkpoint and VACUUM all do disk
        // work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `variants`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint moves the write-ahead log into the main file before VACUUM
            // rebuilds it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this step runs only when no outer
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        SupportSQLiteOpenHelper.Factory openHelperFactory = databaseConfiguration.sqliteOpenHelperFactory;
        SupportSQLiteOpenHelper.Configuration.Builder configurationBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name);
        // Delegate version 1 matches the declared database version. The two hash strings after the
        // delegate are what RoomOpenHelper checks against the value stored in room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // campaignHash is NOT NULL and the primary key. clientUuid, variantId and
                // expiration allow null, and expiration is stored as INTEGER.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `variants` (`campaignHash` TEXT NOT NULL, `clientUuid` TEXT, `variantId` TEXT, `expiration` INTEGER, PRIMARY KEY(`campaignHash`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash so a later open can detect that the schema has
                // changed.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5438bf22b5286ef828bf0d6d40d91ab')");
            }

            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops only the variants table, then tells each registered callback about the
                // destructive migration.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `variants`");
                if (VariantDatabase_Impl.this.mCallbacks != null) {
                    int size = VariantDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) VariantDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (VariantDatabase_Impl.this.mCallbacks != null) {
                    int size = VariantDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) VariantDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database must be stored before invalidation tracking starts and before
                // callbacks run, because both use it.
                VariantDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                VariantDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (VariantDatabase_Impl.this.mCallbacks != null) {
                    int size = VariantDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) VariantDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops any full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Builds the expected layout of the variants table and compares it with what the file
            // actually contains.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(4);
                // In each Column, the third argument marks NOT NULL and the fourth is the
                // primary-key position: 1 for campaignHash and 0 for the others.
                hashMap.put("campaignHash", new TableInfo.Column("campaignHash", "TEXT", true, 1, null, 1));
                hashMap.put("clientUuid", new TableInfo.Column("clientUuid", "TEXT", false, 0, null, 1));
                hashMap.put("variantId", new TableInfo.Column("variantId", "TEXT", false, 0, null, 1));
                hashMap.put("expiration", new TableInfo.Column("expiration", "INTEGER", false, 0, null, 1));
                // No foreign keys and no indices are expected on the table.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("variants", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "variants");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // Names the entity class and prints both layouts, so a failed validation shows
                // exactly which columns differ.
                return new RoomOpenHelper.ValidationResult(false, "variants(com.ixlera.sdk.injector.inapp.persistence.storage.variant.VariantContainer).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "a5438bf22b5286ef828bf0d6d40d91ab", "eb86e35510e48e6c3a0ad9466a3db9c9");
        // Registers this callback, together with the configured file name, in the helper built by
        // the configured factory.
        return openHelperFactory.create(configurationBuilder.callback(openHelper).build());
    }

    public VariantDao variantDao() {
        VariantDao result;
        // Returns without locking once the DAO exists. The synchronized block re-checks, so
        // threads racing here create only one VariantDao_Impl.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new VariantDao_Impl(this);
            }
            result = this.dao;
        }
        return result;
    }
}
