/*
 * Hashes a string's UTF-8 bytes with MD5, SHA-1 or SHA-256 and renders the digest as lowercase hex
 * through toHexString, giving 32, 40 or 64 characters.
 */
package com.evroren.framework.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class DigestUtils {
    companion object {
        @Throws(NoSuchAlgorithmException::class)
        fun md5(str: String): String {
            val instance = MessageDigest.getInstance("MD5")
            return toHexString(instance.digest(str.toByteArray()))
        }

        @Throws(NoSuchAlgorithmException::class)
        fun sha1(str: String): String {
            val instance = MessageDigest.getInstance("SHA-1")
            return toHexString(instance.digest(str.toByteArray()))
        }

        @Throws(NoSuchAlgorithmException::class)
        fun sha256(str: String): String {
            val instance = MessageDigest.getInstance("SHA-256")
            return toHexString(instance.digest(str.toByteArray()))
        }

        fun toHexString(byteArray: ByteArray): String {
            val sb = StringBuilder()
            for (b in byteArray) {
                // Masking with 0xFF drops sign extension, so byte -1 becomes 255 and 'ff' rather
                // than 'ffffffff'; a one-digit result such as 'a' for 10 gets a leading zero to
                // make '0a'.
                val hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length == 1) {
                    sb.append("0").append(hex)
                } else {
                    sb.append(hex)
                }
            }
            return sb.toString()
        }
    }
}
