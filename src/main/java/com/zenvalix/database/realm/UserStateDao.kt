/*
 * Room access to userState, where the newest row (highest uid) counts as current; one query
 * returns it directly and the other returns it as LiveData.
 */
package com.zenvalix.database.realm

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserStateDao {
    @Query("SELECT * FROM userState ORDER BY uid DESC LIMIT 1")
    fun getLastUserState(): UserState?

    @Query("SELECT * FROM userState ORDER BY uid DESC LIMIT 1")
    fun loadLastUserState(): LiveData<UserState>

    /**
     * With IGNORE, an existing row with the same uid stays unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertUserState(userState: UserState): Unit

    @Delete
    fun clearUserState(userState: UserState): Unit
}
