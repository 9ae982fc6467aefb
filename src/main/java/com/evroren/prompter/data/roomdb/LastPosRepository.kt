/*
 * Singleton that saves a script's last position by passing the entity to LastPosDao.insert from a
 * coroutine.
 */
package com.evroren.prompter.data.roomdb

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LastPosRepository @Inject constructor(
    private val lastPosDao: LastPosDao
) {
    suspend fun saveLastPos(lastPosEntity: LastPosEntity) = lastPosDao.insert(lastPosEntity)
}
