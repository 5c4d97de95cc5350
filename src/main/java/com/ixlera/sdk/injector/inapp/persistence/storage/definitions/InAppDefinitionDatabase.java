/*
 * Keeps the definitions table in a Room database file named "definitions_db". Date and
 * InAppDefinition columns go through the two registered converters. getInstance builds the
 * database once per process and reuses it afterwards.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

@Database(entities = {InAppStorageDefinition.class}, version = 1, exportSchema = false)
@TypeConverters({TimeStampConverter.class, InAppDefinitionConverter.class})
public abstract class InAppDefinitionDatabase extends RoomDatabase {

    private static InAppDefinitionDatabase instance;

    public abstract InAppDefinitionDao inAppDefinitionDao();

    // Synchronized so concurrent first calls build only one database. Using the application
    // context avoids holding a passed Activity.
    public static synchronized InAppDefinitionDatabase getInstance(Context context) {
        if (instance == null) {
            // On a version change with no migration, fallbackToDestructiveMigration drops and
            // recreates the table, which loses every stored definition.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    InAppDefinitionDatabase.class, "definitions_db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
