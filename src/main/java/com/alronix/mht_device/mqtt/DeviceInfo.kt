/*
 * Supplies static helpers for reading a manifest metadata value, building a device identifier,
 * launching the package installer for an APK, and hex-encoding an MD5 digest. The identifier
 * prefers the wlan0 hardware address. Without one, it falls back to a random UUID stored in a
 * file, so later calls return the same value while that file survives. Each identifier starts with
 * one character that records which source produced it.
 */
package com.alronix.mht_device.mqtt

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.NetworkInterface
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.UUID
import kotlin.system.exitProcess

class DeviceInfo {

    companion object {
        private val TAG = DeviceInfo::class.java.simpleName


        fun getChannel(context: Context): String? {
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // metaData is null when the manifest declares no meta-data for the app, and the safe
            // call then yields null instead of throwing.
            return appInfo.metaData?.getString("channel")
        }

        fun getDeviceId(context: Context, path: String? = null): String? {
            try {
                // The prefix is "1" for a MAC-based id; for MAC "AA:BB:CC:DD:EE:FF" the result is
                // "1AABBCCDDEEFF". The fallback branches below reassign it to "2", "3" or "4".
                var header = "1"
                var root: File?
                val macAddress: String? = getWlanMacAddress()

                // Both null (no wlan0 or an error) and "" (no readable hardware address) fall
                // through to the file-based id.
                if (!macAddress.isNullOrEmpty()) {
                    return header + macAddress.replace(":", "")
                }

                if (path != null) {
                    header = "2"
                    root = File(path)
                } else {
                    val sdRoot = context.getExternalFilesDir("zluuid")
                    // "3" is used only when primary external storage is not removable and the
                    // app-specific external directory is available; otherwise the internal files
                    // directory gives "4".
                    if (!Environment.isExternalStorageRemovable() && sdRoot != null) {
                        header = "3"
                        root = sdRoot

                    } else {
                        header = "4"
                        root = File(context.filesDir.absolutePath + "/zluuid/")
                    }
                }
                // The result of mkdirs is not checked; if the directory cannot be created, the
                // write below throws and the catch returns null.
                if (!root.exists()) {
                    root.mkdirs()
                }

                val storeFile = File(root, "uuid.txt")
                var id: ByteArray? = null
                if (storeFile.exists()) {
                    id = storeFile.readBytes()

                }

                // An empty or missing file counts as no id, so a new UUID is generated and
                // overwrites the file.
                return if (id != null && id.isNotEmpty()) {
                    header + String(id)
                } else {
                    val uuid = UUID.randomUUID()
                    // The 36-character UUID text is stored without the prefix, and the prefix is
                    // re-added on every read.
                    storeFile.writeBytes(uuid.toString().toByteArray())
                    header + uuid
                }

            } catch (e: Exception) {
                // Any failure, including I/O on the store file, ends with a null return.
                e.printStackTrace()
            }
            return null
        }

        fun installApk(context: Context, file: File, forceExit: Boolean) {
            var intent = Intent(Intent.ACTION_VIEW)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val uri: Uri = Uri.fromFile(file)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
            } else {
                val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // NEW_TASK is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            // exitProcess kills the app right after the installer activity is requested.
            if (forceExit) exitProcess(0)
        }

        /**
         * Each digest byte is masked to 0..255 and padded to two lowercase hex digits, so the
         * result is always 32 characters; byte -1 gives "ff" and byte 10 gives "0a". It returns
         * null only if MD5 or UTF-8 is unavailable.
         */
        fun md5(psw: String): String? {
            return try {
                //获取md5加密对象
                val instance: MessageDigest = MessageDigest.getInstance("MD5")
                //对字符串做MD5摘要，返回字节数组
                instance.update(psw.toByteArray(charset("UTF-8")))
                val digest: ByteArray = instance.digest()
                var sb: StringBuffer = StringBuffer()
                for (b in digest) {
                    //获取低八位有效值
                    val i: Int = b.toInt() and 0xff
                    //将整数转化为16进制
                    var hexString = Integer.toHexString(i)
                    if (hexString.length < 2) {
                        //如果是一位的话，补0
                        hexString = "0$hexString"
                    }
                    sb.append(hexString)
                }
                sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                null
            } catch (e: UnsupportedEncodingException) {
                null
            }
        }

        /**
         * 获取设备无线网卡的MAC地址
         *
         * @return null表示发生错误 or 无网卡,空字符串表示无法读取硬件地址,否则表示MAC地址
         */
        private fun getWlanMacAddress(): String? {
            try {
                val wlanInterface = "wlan0"

                Collections.list(NetworkInterface.getNetworkInterfaces()).forEach {
                    if (it.name.equals(wlanInterface, ignoreCase = true)) {
                        // This return exits getWlanMacAddress itself, not just the lambda, because
                        // forEach is inline.
                        val macBytes: ByteArray = it.hardwareAddress ?: return ""

                        val res1 = StringBuilder()
                        for (b in macBytes) {
                            // %02X renders a negative byte unsigned, so -1 becomes "FF:". The
                            // trailing colon is removed below.
                            res1.append(String.format("%02X:", b))
                        }
                        if (res1.isNotEmpty()) {
                            res1.deleteCharAt(res1.length - 1)
                        }
                        // The first interface named wlan0 (case-insensitive) decides the result,
                        // and later interfaces are not examined.
                        return res1.toString()
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached when no wlan0 interface exists or enumeration threw.
            return null
        }


    }
}
