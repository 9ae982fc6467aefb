package com.evroren.miniprompter.data.db;

import androidx.room.i0_2;
import androidx.room.l_2;
import androidx.room.w0_2;

import h6.m_2;

/**
 * All calls are suspend-style and take a continuation as their last argument.
 */
@l_2
public interface InterFansClickedDao {
    /**
     * onConflict = 1 matches the INSERT OR REPLACE statement in the implementation. The returned
     * Long is the row id.
     */
    @i0_2(onConflict = 1)
    @m_2
    Object insert(@h6.l_2 InterFansClickedEntity interFansClicked, @h6.l_2 kotlin.coroutines.d_2<? super Long> continuation);

    /**
     * Returns null when no row matches. If there are several matches, only the first row is used.
     */
    @w0_2("SELECT * FROM InterFansClickedEntity WHERE car_id = :carId AND openid = :openId")
    @m_2
    Object findByCarIdAndOpenId(@h6.l_2 String carIdStr, @h6.l_2 String openidStr, @h6.l_2 kotlin.coroutines.d_2<? super InterFansClickedEntity> continuation);

    @w0_2("DELETE FROM InterFansClickedEntity")
    @m_2
    Object deleteAll(@h6.l_2 kotlin.coroutines.d_2<? super Integer> continuation);

}
