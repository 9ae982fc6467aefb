package com.evroren.prompter.data.roomdb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import h6.l_2;
import h6.m_2;

import io.reactivex.rxjava3.core.Single;

import kotlin.coroutines.Continuation;

@Dao
public interface LastPosDao {

    /**
     * Suspend-style query. The continuation receives null when no row has this scriptId.
     */
    @Query("SELECT * FROM LastPosEntity WHERE scriptId = :scriptId")
    @m_2
    public Object getByScriptId(@l_2 String scriptId, @l_2 Continuation<? super LastPosEntity> continuation);

    /**
     * Conflict strategy 1 is Room's REPLACE, so inserting an existing scriptId overwrites its
     * lastPos and updateTs.
     */
    @Insert(onConflict = 1)
    public long insert(@l_2 LastPosEntity entity);

    @Query("DELETE FROM LastPosEntity")
    @l_2
    Single<Integer> deleteAll();

    /**
     * Resumes with the number of rows deleted, 0 or 1 since scriptId is the primary key.
     */
    @Query("DELETE FROM LastPosEntity WHERE scriptId = :scriptId")
    @m_2
    Object deleteByScriptId(@l_2 String scriptId, @l_2 Continuation<? super Integer> continuation);
}
