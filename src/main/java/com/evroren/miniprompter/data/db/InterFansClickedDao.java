/*
 * Declares coroutine-based access to click records: an insert that returns the row id, a lookup by
 * car id and openid together, and a delete-all that returns the number of rows removed.
 */
package com.evroren.miniprompter.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface InterFansClickedDao {
    /**
     * Conflict mode 1 matches the INSERT OR REPLACE statement that the implementation runs.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insert(@NotNull InterFansClickedEntity interFansClicked, @NotNull kotlin.coroutines.Continuation<? super Long> continuation);

    @Query("SELECT * FROM InterFansClickedEntity WHERE car_id = :carIdStr AND openid = :openidStr")
    @Nullable
    Object findByCarIdAndOpenId(@NotNull String carIdStr, @NotNull String openidStr, @NotNull kotlin.coroutines.Continuation<? super InterFansClickedEntity> continuation);

    @Query("DELETE FROM InterFansClickedEntity")
    @Nullable
    Object deleteAll(@NotNull kotlin.coroutines.Continuation<? super Integer> continuation);

}
