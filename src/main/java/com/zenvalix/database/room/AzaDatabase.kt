/*
 * Room database with the single userState table, at version 1 and with no exported schema.
 */
package com.zenvalix.database.room

import androidx.room.Database
import androidx.room.RoomDatabase

import com.zenvalix.database.realm.UserState
import com.zenvalix.database.realm.UserStateDao

@Database(
    entities = [UserState::class],
    version = 1,
    exportSchema = false
)
abstract class AzaDatabase : RoomDatabase() {
    abstract fun userStateDao(): UserStateDao
}
