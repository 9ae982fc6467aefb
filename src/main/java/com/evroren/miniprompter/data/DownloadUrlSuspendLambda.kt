/*
 * Holds a share URL as a suspend function object, and invoking it asks serverAPI for a
 * String-to-String map.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult

internal class DownloadUrlSuspendLambda(
        private val shareUrl: String
) : suspend () -> HttpResult<Map<String, String>> {
    override suspend fun invoke(): HttpResult<Map<String, String>> =
            Repository.serverAPI.getDownloadUrlByShareUrl(shareUrl)
}
