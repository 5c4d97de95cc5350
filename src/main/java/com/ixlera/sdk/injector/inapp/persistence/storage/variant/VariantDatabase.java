/*
 * Keeps one process-wide Room database file, variants_db, whose variantDao gives access to stored
 * variants.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class VariantDatabase extends RoomDatabase {

    private static VariantDatabase instance;

    public abstract VariantDao variantDao();

    public static synchronized VariantDatabase getInstance(Context context) {
        if (instance == null) {
            // Later calls ignore their context; destructive migration drops stored variants on a
            // schema version change.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    VariantDatabase.class, "variants_db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

}
