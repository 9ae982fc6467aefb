/*
 * Singleton that hands out the DAO's query for the 50 latest flash messages and forwards suspend
 * inserts to FlashMsgDao.
 */
package com.evroren.prompter.data.roomdb

import androidx.lifecycle.LiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlashMsgRepository @Inject constructor(
    private val flashMsgDao: FlashMsgDao
) {
    /**
     * The getter calls the DAO on every access, and nothing is cached here.
     */
    val latestFlashMsgs: LiveData<List<FlashMsgEntity>>
        get() = flashMsgDao.getLatest(50)

    suspend fun insert(flashMsg: FlashMsgEntity) = flashMsgDao.insert(flashMsg)
}
