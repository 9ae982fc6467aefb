/*
 * Declares the Room access methods for the LastPosEntity table, keyed by scriptId. Two of the
 * methods take a Kotlin Continuation and return Object: this is how a suspend function looks from
 * Java, where the result is either the value itself or the coroutine suspension marker. deleteAll
 * instead returns an RxJava Single.
 */
package com.evroren.prompter.data.roomdb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Single;

import kotlin.coroutines.Continuation;

@Dao
public interface LastPosDao {

    /**
     * The return type is nullable because a suspend call may return a plain null result.
     */
    @Query("SELECT * FROM LastPosEntity WHERE scriptId = :scriptId")
    @Nullable
    public Object getByScriptId(@NotNull String scriptId, @NotNull Continuation<? super LastPosEntity> continuation);

    /**
     * An onConflict value of 1 is OnConflictStrategy.REPLACE in Room, so inserting an existing
     * scriptId overwrites that row.
     */
    @Insert(onConflict = 1)
    public long insert(@NotNull LastPosEntity entity);

    @Query("DELETE FROM LastPosEntity")
    @NotNull
    Single<Integer> deleteAll();

    @Query("DELETE FROM LastPosEntity WHERE scriptId = :scriptId")
    @Nullable
    Object deleteByScriptId(@NotNull String scriptId, @NotNull Continuation<? super Integer> continuation);
}
