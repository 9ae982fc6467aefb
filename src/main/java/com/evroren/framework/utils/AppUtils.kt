/*
 * Gathers stateless Android helpers in a companion object: the app label and manifest meta-data,
 * screen metrics, starting, restarting and exiting apps, installing an APK, and building a device
 * identifier. The identifier comes from getMacAddress, or else from a UUID kept in a file.
 * getHashedDeviceId joins that identifier with getDeviceModel before hashing. restartApp schedules
 * an alarm and then calls exitApp, which ends the process, so callers should treat it as their
 * last call. installApk with kill set also ends the process once the installer has been started.
 */
package com.evroren.framework.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import java.net.NetworkInterface
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Random
import java.util.UUID
import kotlin.system.exitProcess

class AppUtils {
    companion object {
        /**
         * Log tag built from the class's simple name, used by getAppName when logging a failure.
         */
        private val TAG: String = AppUtils::class.java.simpleName

        /**
         * Get the app label
         *
         * @param context  context
         * @return  app name. null on error
         */
        fun getAppName(context: Context?): String? {
            // With no context there is no package manager to ask, so null is returned straight
            // away.
            if (context == null) {
                return null
            }
            return try {
                val packageManager = context.packageManager
                // The label is loaded through the same package manager that supplied the
                // application info, and any Throwable on the way is logged and turned into null.
                packageManager.getPackageInfo(context.packageName, 0).applicationInfo
                    .loadLabel(packageManager).toString()
            } catch (e: Throwable) {
                Log.e(TAG, "getAppName >> e:$e")
                null
            }
        }

        /**
         * Get channel code
         * （<meta-data android:name="channel" android:value="${CHANNEL_CODE}" />）
         *
         * @param context  context
         * @return  channel code. null means not found
         */
        fun getChannel(context: Context): String? {
            // GET_META_DATA is required for metaData to be filled in, and metaData is null when
            // the manifest declares none. A NameNotFoundException is not caught here and reaches
            // the caller.
            val ai = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            return ai.metaData?.getString("channel")
        }

        /**
         * Does the same lookup as getChannel for any key. The declared exception lets Java callers
         * see that the lookup can fail.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun getMetaData(context: Context, key: String): String? {
            val ai = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            return ai.metaData?.getString(key)
        }

        fun getDensity(context: Context): Float {
            // Pixels per dp for the current display, for example 3.0 when 1dp is drawn as 3
            // pixels.
            return context.resources.displayMetrics.density
        }

        fun getScreenWidth(context: Context): Int {
            // Returns 0 instead of failing when resources or display metrics are null. The same
            // holds for the height below.
            return context.resources?.displayMetrics?.widthPixels ?: 0
        }

        fun getScreenHeight(context: Context): Int {
            return context.resources?.displayMetrics?.heightPixels ?: 0
        }

        /**
         * 启动应用
         * 如果launcherActivityName为空，那么根据packageName启动
         * 否则根据ComponentName启动
         */
        fun openApp(context: Context, packageName: String, launcherActivityName: String?): Boolean {
            // A null or blank activity name falls back to the package's own launch intent.
            val intent = if (launcherActivityName.isNullOrBlank()) {
                // If the package has no launch intent, an intent whose action is the package name
                // itself is tried.
                context.packageManager.getLaunchIntentForPackage(packageName) ?: Intent(packageName)
            } else {
                // An explicit component plus MAIN and LAUNCHER targets the named activity
                // directly.
                Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    component = ComponentName(packageName, launcherActivityName)
                }
            }
            // Any exception from startActivity, such as a missing activity, is reported as false
            // rather than thrown.
            return try {
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * 重启应用
         */
        fun restartApp(context: Context) {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            // CLEAR_TOP together with NEW_TASK lets the relaunched activity open in a fresh task
            // when the alarm fires after the process is gone.
            intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            // The random request code, combined with CANCEL_CURRENT, replaces any matching pending
            // intent left from an earlier call.
            val restartIntent =
                PendingIntent.getActivity(
                    context, Random().nextInt(), intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // FLAG_IMMUTABLE is only added from API 23, the level where it was
                        // introduced.
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_CANCEL_CURRENT
                    }
                )
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The indexed assignment calls AlarmManager.set with RTC, a wall-clock time that does
            // not wake the device, set 500 ms from now.
            manager[AlarmManager.RTC, System.currentTimeMillis() + 500] = restartIntent
            // The alarm has to be scheduled before this call, because exitApp does not return.
            exitApp(context)
        }


        /**
         * Return the device id.
         *
         * The MAC address of wlan0 is used when available, prefixed with "1".
         * Otherwise a random UUID is read from or stored into uuid.txt in the given
         * directory ("2"), the external files dir ("3") or the internal files dir ("4").
         *
         * @param context  context
         * @param direrctory  directory of uuid.txt, null for the default one
         * @return the device ID, null on error
         */
        @SuppressLint("MissingPermission")
        fun getDeviceId(context: Context, direrctory: String? = null): String? {
            try {
                // The result is null when there is no wlan0 or an error occurs, and an empty
                // string when wlan0 has no hardware address.
                val mac = getMacAddress()
                // A wlan0 without a readable hardware address gives an empty string, and newer
                // systems give every app the same placeholder; the stored UUID is used instead.
                if (!mac.isNullOrEmpty() && mac != "02:00:00:00:00:00") {
                    // Example: "A4:50:46:12:34:56" becomes "1A45046123456".
                    return "1" + mac.replace(":", "")
                } else {
                    val ids: String
                    val targetdir: File
                    // The one-character prefix records where the UUID came from, so the same UUID
                    // stored in different places produces different ids.
                    if (direrctory != null) {
                        ids = "2"
                        // The result of mkdirs is ignored. If the directory cannot be made, the
                        // later write throws and the method returns null.
                        File(direrctory).mkdirs()
                        targetdir = File(direrctory, "uuid.txt")
                    } else {
                        val externalDir = context.getExternalFilesDir("zluuid")
                        val dir: File
                        // If external storage is removable or unavailable, the UUID goes under the
                        // app's internal files directory.
                        if (Environment.isExternalStorageRemovable() || externalDir == null) {
                            ids = "4"
                            dir = File(context.filesDir.absolutePath + "/zluuid/")
                        } else {
                            ids = "3"
                            dir = externalDir
                        }
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        targetdir = File(dir, "uuid.txt")
                    }
                    var text = byteArrayOf()
                    // An existing file is read whole, and its bytes are used as the id exactly as
                    // stored, without trimming.
                    if (targetdir.exists()) {
                        text = targetdir.readBytes()
                    }
                    return if (text.isNotEmpty()) {
                        ids + String(text, Charsets.UTF_8)
                    } else {
                        // The new UUID is written out so that later calls read it back. For
                        // example, the external case returns "3" followed by the 36-character
                        // UUID.
                        val uuid = UUID.randomUUID()
                        targetdir.writeBytes(uuid.toString().toByteArray(Charsets.UTF_8))
                        ids + uuid.toString()
                    }
                }
            } catch (e: Exception) {
                // Any I/O or security failure while reading or writing the file ends in null.
                e.printStackTrace()
            }
            return null
        }

        /**
         * 获取硬件识别码
         *
         *
         * 使用 BOARD + MODEL 组成
         *
         * @return String 硬件识别码
         */
        fun getDeviceModel(): String {
            // Example: BOARD "board1" and MODEL "Phone X" give "board1_Phone X".
            return Build.BOARD + "_" + Build.MODEL
        }

        /**
         * 获取设备识别码的哈希值
         *
         *
         * 使用 BOARD + MODEL + 设备ID 组成
         *
         * @return String 设备识别码的哈希值
         */
        @Throws(NoSuchAlgorithmException::class)
        fun getHashedDeviceId(context: Context, direrctory: String? = null): String? {
            // When no device id can be obtained, null is returned and no hash is computed.
            val deviceId = getDeviceId(context, direrctory) ?: return null
            // Example: "board1_Phone X_1A45046123456" is the string handed to DigestUtils.md5.
            val deviceContent: String = getDeviceModel() + "_" + deviceId
            return DigestUtils.md5(deviceContent)
        }

        /**
         * Return the MAC address of wlan0.
         *
         * @return the MAC address, "" without hardware address, null if not found
         */
        fun getMacAddress(): String? {
            try {
                // Every interface is listed, but only one named wlan0 (ignoring case) is looked
                // at, and the first match returns.
                val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (nif in all) {
                    if (!nif.getName().equals("wlan0", ignoreCase = true)) continue
                    // A wlan0 with no hardware address gives an empty string, not null.
                    val macBytes = nif.hardwareAddress ?: return ""
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        // %02X turns each byte into two uppercase hex digits, and negative bytes
                        // print as unsigned, so -92 becomes "A4:".
                        res1.append(String.format("%02X:", b))
                    }
                    if (res1.isNotEmpty()) {
                        // Removes the trailing colon. An empty address array leaves an empty
                        // string.
                        res1.deleteCharAt(res1.length - 1)
                    }
                    return res1.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached when no wlan0 exists or listing the interfaces throws.
            return null
        }

        /**
         * Install the app.
         *
         * On Android 7.0 and later a FileProvider with the authority
         * `<package name>.fileProvider` is used.
         *
         * @param context The context.
         * @param file    The file.
         * @param kill    True to exit the app after starting the installer
         */
        fun installApk(context: Context, file: File, kill: Boolean) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Before API 24 a plain file URI is passed. From API 24 on, sharing file URIs with
            // another app is refused, so a content URI is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            } else {
                val packageName = context.packageName
                // This authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws.
                val authority = "$packageName.fileProvider"
                val contentUri: Uri = FileProvider.getUriForFile(context, authority, file)
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                // Lets the installer read the content URI without holding storage permission
                // itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // NEW_TASK is needed so the installer can be started from a context that is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            if (kill) {
                // Ends the process as soon as startActivity returns, without waiting for the
                // installer.
                exitProcess(0)
            }
        }

        fun exitApp(context: Context) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Each of this app's tasks is finished and removed from recents before the process is
            // killed.
            for (task in am.appTasks) {
                task.finishAndRemoveTask()
            }
            // The process kills itself by its own pid, and exitProcess follows as a second way
            // out.
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }

        /**
         * Launch the application.
         *
         * @param packageName The name of the package.
         * @return `true`: success<br></br>`false`: fail
         */
        fun launchApp(context: Context, packageName: String): Boolean {
            return try {
                val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                // A package with no launch intent is treated as not installed: a short toast is
                // shown and false is returned.
                if (launchIntent == null) {
                    Toast.makeText(context, "请检查是否已安装", Toast.LENGTH_SHORT).show()
                    return false
                }
                // A fresh MAIN and LAUNCHER intent carrying only the resolved component is started
                // in a new task.
                val intent: Intent = Intent(Intent.ACTION_MAIN).apply {
                    this.addCategory(Intent.CATEGORY_LAUNCHER)
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this.component = launchIntent.component
                }
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "请检查是否已安装", Toast.LENGTH_SHORT).show()
                false
            }
        }

        /**
         * Launch the application's details settings.
         */
        fun openAppSettings(context: Context) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The app-details settings action, with a package: URI naming this app, opens this
            // app's own settings page.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }


    }
}
