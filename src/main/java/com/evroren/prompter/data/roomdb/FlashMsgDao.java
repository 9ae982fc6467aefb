/*
 * Declares the Room access methods for the FlashMsgEntity table, with three result styles: a
 * blocking insert, RxJava Singles that do their work on subscription, and LiveData queries that
 * run again when the table changes. Inserts replace any existing row with the same id.
 */
package com.evroren.prompter.data.roomdb;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface FlashMsgDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull FlashMsgEntity weGalleryEntity);

    /**
     * The query has no LIMIT; only the first row returned is emitted, and an empty table makes the
     * Single fail.
     */
    @Query("SELECT * FROM FlashMsgEntity")
    @NotNull
    Single<FlashMsgEntity> getFirst();

    @Query("SELECT * FROM FlashMsgEntity")
    @NotNull
    LiveData<List<FlashMsgEntity>> getAll();

    /**
     * The inner query keeps the newest count rows by id and the outer query puts them back in
     * ascending order; for example, with ids 1 to 10 and count 3 the result is 8, 9, 10.
     */
    @Query("SELECT * FROM (SELECT * FROM FlashMsgEntity ORDER BY id DESC limit :count) tt ORDER BY id ASC")
    @NotNull
    LiveData<List<FlashMsgEntity>> getLatest(int count);

    @Query("DELETE FROM FlashMsgEntity")
    @NotNull
    Single<Integer> deleteAll();


    @NotNull
    @Delete
    Single<Integer> deleteItems(@NotNull List<FlashMsgEntity> vlist);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    Single<Long> insertSingle(@NotNull FlashMsgEntity item);
}
