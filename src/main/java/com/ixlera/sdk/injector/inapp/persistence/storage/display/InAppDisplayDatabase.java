/*
 * Keeps the displays table in a Room database file named "displays_db", converting Date columns
 * through TimeStampConverter. getInstance builds the database once per process and reuses it
 * afterwards.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.display;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

@Database(entities = {InAppDisplay.class}, version = 1, exportSchema = false)
@TypeConverters({TimeStampConverter.class})
public abstract class InAppDisplayDatabase extends RoomDatabase {

    private static InAppDisplayDatabase instance;

    public abstract InAppDisplayDao displayDao();

    // Synchronized so concurrent first calls build only one database. On a version change with no
    // migration, the destructive fallback drops all recorded displays.
    public static synchronized InAppDisplayDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    InAppDisplayDatabase.class, "displays_db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
