/*
 * Supplies Room with the concrete schema for the triggers database. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the table at version 4, records the schema identity hash,
 * forwards create, open and destructive-migration events to registered callbacks, and checks after
 * migration that the table has the expected columns and key. triggerDao builds the DAO once on
 * demand and hands it this database.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InAppTriggerDatabase_Impl extends InAppTriggerDatabase {
    /**
     * Volatile so the unlocked first check in triggerDao sees a DAO fully published by another
     * thread.
     */
    private volatile InAppTriggerDao dao;

    protected InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        // Only the triggers table is tracked, with no shadow tables or views, so observers of it
        // are told when it changes.
        return new InvalidationTracker(this, hashMap, new HashMap(0), new String[]{"triggers"});
    }

    public void clearAllTables() {
        // Throws on the main thread, since the delete, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `triggers`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, the WAL checkpoint and VACUUM reclaim file space; VACUUM
            // is skipped while a transaction is still open because SQLite rejects it inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        SupportSQLiteOpenHelper.Factory openHelperFactory = databaseConfiguration.sqliteOpenHelperFactory;
        SupportSQLiteOpenHelper.Configuration.Builder configurationBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name);
        // Version 4 is the schema version Room compares with the stored one to decide whether to
        // migrate.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(4) {
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `triggers` (`campaignHash` TEXT NOT NULL, `clientUuid` TEXT, `triggerName` TEXT NOT NULL, `expiration` INTEGER, PRIMARY KEY(`campaignHash`, `triggerName`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that RoomOpenHelper compares on later opens to detect a
                // schema changed without a version bump.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf91afb96118206181e1fe74d99e052c')");
            }

            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `triggers`");
                // Runs when Room drops the schema for a destructive migration; callbacks are told
                // only after the table is gone.
                if (InAppTriggerDatabase_Impl.this.mCallbacks != null) {
                    int size = InAppTriggerDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) InAppTriggerDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (InAppTriggerDatabase_Impl.this.mCallbacks != null) {
                    int size = InAppTriggerDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) InAppTriggerDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The opened handle is stored and the invalidation tracker set up before callbacks
                // run, so callbacks can already use the database.
                InAppTriggerDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                InAppTriggerDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (InAppTriggerDatabase_Impl.this.mCallbacks != null) {
                    int size = InAppTriggerDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) InAppTriggerDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Called before migrations run, to drop any full-text-search sync triggers.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected schema: campaignHash is primary key column 1 and triggerName column 2,
                // both NOT NULL; clientUuid and expiration are nullable and outside the key, with
                // no foreign keys or indices.
                HashMap hashMap = new HashMap(4);
                hashMap.put("campaignHash", new TableInfo.Column("campaignHash", "TEXT", true, 1, null, 1));
                hashMap.put("clientUuid", new TableInfo.Column("clientUuid", "TEXT", false, 0, null, 1));
                hashMap.put("triggerName", new TableInfo.Column("triggerName", "TEXT", true, 2, null, 1));
                hashMap.put("expiration", new TableInfo.Column("expiration", "INTEGER", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("triggers", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "triggers");
                // Any difference, such as a missing NOT NULL or another key order, yields a
                // failure whose message shows the expected and found schemas, and Room then
                // refuses to open the database.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "triggers(com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "cf91afb96118206181e1fe74d99e052c", "b5f73c357ca989bf25e83086a30a8303");
        return openHelperFactory.create(configurationBuilder.callback(openHelper).build());
    }

    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations; the manual one registered in getInstance is the only migration.
        return Arrays.asList(new Migration[0]);
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(InAppTriggerDao.class, InAppTriggerDao_Impl.getRequiredConverters());
        return hashMap;
    }

    public InAppTriggerDao triggerDao() {
        InAppTriggerDao inAppTriggerDao;
        // The fast path returns the cached DAO without locking; the locked recheck stops two
        // threads from each building one.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new InAppTriggerDao_Impl(this);
            }
            inAppTriggerDao = this.dao;
        }
        return inAppTriggerDao;
    }
}
