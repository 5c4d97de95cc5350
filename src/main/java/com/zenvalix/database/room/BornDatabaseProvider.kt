/*
 * Builds the app's Room database once per provider and returns it through get. The database file
 * is named after the package.
 */
package com.zenvalix.database.room

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.zenvalix.tasks.MigrateDataFromPrefs

import java.util.concurrent.Executors

class BornDatabaseProvider(
    context: Context,
    migrateDataFromPrefs: MigrateDataFromPrefs
) {
    /**
     * When the version changes and no migration is given, the tables are dropped and recreated, so
     * stored state is lost.
     */
    private val database: AzaDatabase = Room
        .databaseBuilder(context, AzaDatabase::class.java, "${context.packageName}_app_state")
        .addMigrations()
        .fallbackToDestructiveMigration()
        .addCallback(object : RoomDatabase.Callback() {
            // On first creation, inserts a userState row built by migrateDataFromPrefs, on a
            // separate single-thread executor.
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                Executors.newSingleThreadExecutor().execute {
                    get().userStateDao().insertUserState(migrateDataFromPrefs())
                }
            }
        })
        .build()

    fun get(): AzaDatabase = database
}
