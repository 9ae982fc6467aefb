/*
 * Reply of getTCloudToken: the credentials object nests the temporary id, key and session token.
 */
package com.evroren.miniprompter.bean

/**
 * Temporary speech-service credentials.
 */
class TCloudTmpToken(val credentials: TCloudCredentials)

class TCloudCredentials(val tmpSecretId: String, val tmpSecretKey: String, val token: String)
