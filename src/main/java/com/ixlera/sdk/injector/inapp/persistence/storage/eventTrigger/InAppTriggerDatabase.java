/*
 * Declares the Room database holding the triggers table and hands out one shared instance per
 * process. getInstance builds it lazily on the first call from the application context,
 * registering the 3-to-4 migration and falling back to dropping and recreating tables when no
 * migration path exists, which loses stored triggers. Callers then reach the stored data through
 * triggerDao.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class InAppTriggerDatabase extends RoomDatabase {
    /**
     * Holds the single built database; read and written only under the class lock in getInstance.
     */
    private static InAppTriggerDatabase instance;
    // Rebuilds the triggers table with (campaignHash, triggerName) as the primary key
    static final Migration migration3To4 = new Migration(3, 4) {
        // The copy is a plain INSERT, so old rows must have non-null campaignHash and triggerName
        // and be unique on that pair, or the migration fails. The old table is dropped only after
        // the copy succeeds, then the new one takes its name.
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS triggers_temp (clientUuid TEXT, campaignHash TEXT NOT NULL, expiration INTEGER, triggerName TEXT NOT NULL, PRIMARY KEY('campaignHash','triggerName'))");
            supportSQLiteDatabase.execSQL("INSERT INTO triggers_temp (clientUuid, campaignHash, expiration, triggerName) SELECT clientUuid, campaignHash, expiration, triggerName FROM triggers");
            supportSQLiteDatabase.execSQL("DROP TABLE triggers");
            supportSQLiteDatabase.execSQL("ALTER TABLE triggers_temp RENAME TO triggers");
        }
    };

    public abstract InAppTriggerDao triggerDao();

    public static synchronized InAppTriggerDatabase getInstance(Context context) {
        InAppTriggerDatabase triggerDatabase;
        synchronized (InAppTriggerDatabase.class) {
            if (instance == null) {
                // The application context is used so the cached database does not keep the
                // caller's context alive.
                instance = (InAppTriggerDatabase) Room.databaseBuilder(context.getApplicationContext(), InAppTriggerDatabase.class, "triggers_db").addMigrations(new Migration[]{migration3To4}).fallbackToDestructiveMigration().build();
            }
            triggerDatabase = instance;
        }
        return triggerDatabase;
    }
}
