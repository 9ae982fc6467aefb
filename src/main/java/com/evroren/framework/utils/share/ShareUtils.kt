/*
 * Builds Android send intents for images, videos and text, and either lists the activities that
 * can receive them or launches one. File paths become content URIs through a MediaStore lookup or
 * insert, or through FileProvider. The share methods then put those URIs in EXTRA_STREAM and pass
 * the intent to startChooser. When a package name is given, startChooser pins the intent to a
 * matching activity and wraps it in a system chooser; otherwise it starts the intent directly.
 * Failures go to the caller's showMsg callback rather than being thrown, and launchMiniProgram
 * separately sends a Tencent open SDK launch request.
 */
package com.evroren.framework.utils.share

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

class ShareUtils {

    /**
     * Everything lives in the companion object, so callers use ShareUtils.method(...) and no
     * instance state is shared between calls.
     */
    companion object {
        /**
         * Queries the external images table for a row whose DATA column equals the file's absolute
         * path. If a row is found, it returns a content URI built from that row's id. If no row is
         * found but the file exists, it inserts a new row holding only DATA and returns whatever
         * URI the resolver gives back, which may be null. A missing file yields null.
         */
        fun getImageContentUri(context: Context, imageFile: File): Uri? {
            try {
                val filePath: String = imageFile.absolutePath
                val cr: ContentResolver = context.contentResolver
                val baseUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(MediaStore.Images.Media._ID)
                val selection = MediaStore.Images.Media.DATA + "=? "
                val selectionArgs = arrayOf(filePath)
                val cursor = cr.query(baseUri, projection, selection, selectionArgs, null)
                // moveToFirst is false when the query matched zero rows; when several rows match,
                // only the first one's id is used.
                if (cursor != null && cursor.moveToFirst()) {
                    // _ID is the only projected column, so its value is read as an Int to form the
                    // URI's last path segment.
                    val id = cursor.getInt(
                        cursor
                            .getColumnIndex(MediaStore.MediaColumns._ID)
                    )
                    val baseUri1 = Uri.parse("content://media/external/images/media")
                    return Uri.withAppendedPath(baseUri1, "" + id)
                } else {
                    if (imageFile.exists()) {
                        val values = ContentValues()
                        values.put(MediaStore.Images.Media.DATA, filePath)
                        // If the provider refuses the insert, the null it returns is passed
                        // straight back to the caller.
                        return context.contentResolver.insert(baseUri, values)
                    } else {
                        return null
                    }
                }
            } catch (e: Exception) {
                // Any exception from the query or the insert is printed, and control falls through
                // to the final null.
                e.printStackTrace()
            }
            return null
        }

        /**
         * Lists the activities able to receive one image. Each activity is returned as a
         * two-element [packageName, activityClassName] array, and the list is null rather than
         * empty when nothing matches. MATCH_DEFAULT_ONLY keeps only activities in the default
         * category, which are the ones an implicit startActivity could reach.
         */
        fun getShareTargetsForImage(
            context: Context,
            uri: Uri
        ): List<Array<String?>>? {
            val targets: MutableList<Array<String?>>?
            val intent = Intent(Intent.ACTION_SEND)
            // Both branches put the same extra; only on N and later is the read-grant flag added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            }
            intent.type = "image/*"
            val resInfo = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (!resInfo.isEmpty()) {
                targets = java.util.ArrayList(resInfo.size)
                for (info in resInfo) {
                    // Index 0 holds the package and index 1 the class name, the same pair that the
                    // share methods accept as packageName and activityName.
                    val target = arrayOfNulls<String>(2)
                    target[0] = info.activityInfo.packageName
                    target[1] = info.activityInfo.name
                    targets.add(target)
                }
            } else {
                targets = null
            }
            return targets
        }

        /**
         * Like getShareTargetsForImage, but for several files sent with ACTION_SEND_MULTIPLE. Each
         * path is first converted with getImageContentUri.
         */
        fun getShareTargetsForImages(
            context: Context,
            picFilePaths: List<String>
        ): List<Array<String?>>? {
            val imageUris: java.util.ArrayList<Uri?>
            val targets: MutableList<Array<String?>>?

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            // The action given to the constructor is overwritten here, so the query matches
            // multi-item receivers only.
            intent.action = Intent.ACTION_SEND_MULTIPLE
            imageUris = java.util.ArrayList(picFilePaths.size)
            for (filePath in picFilePaths) {
                // Each path costs a MediaStore query and possibly an insert. A path whose file
                // does not exist adds a null entry, which keeps the list aligned with
                // picFilePaths.
                imageUris.add(getImageContentUri(context, File(filePath)))
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)

            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            val resInfo = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (!resInfo.isEmpty()) {
                targets = java.util.ArrayList(resInfo.size)
                for (info in resInfo) {
                    val target = arrayOfNulls<String>(2)
                    target[0] = info.activityInfo.packageName
                    target[1] = info.activityInfo.name
                    targets.add(target)
                }
            } else {
                targets = null
            }
            return targets
        }

        /**
         * Same target query as getShareTargetsForImages, but for URIs the caller already has, so
         * no MediaStore lookup happens.
         */
        fun getShareTargetsForImageUris(
            context: Context,
            picUris: List<Uri>
        ): List<Array<String?>>? {
            val targets: MutableList<Array<String?>>?

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.action = Intent.ACTION_SEND_MULTIPLE
            // picUris must be a java.util.ArrayList at runtime; any other List implementation
            // makes this cast throw ClassCastException, and nothing here catches it.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, picUris as ArrayList<Uri?>)

            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            val resInfo = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (!resInfo.isEmpty()) {
                targets = java.util.ArrayList(resInfo.size)
                for (info in resInfo) {
                    val target = arrayOfNulls<String>(2)
                    target[0] = info.activityInfo.packageName
                    target[1] = info.activityInfo.name
                    targets.add(target)
                }
            } else {
                targets = null
            }
            return targets
        }

        /**
         * Lists the activities that accept plain text through ACTION_SEND, in the same [package,
         * class] form, and returns null when none match.
         */
        fun getShareTargetsForText(
            context: Context,
            text: String
        ): List<Array<String?>>? {
            val targets: MutableList<Array<String?>>?
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.type = "text/plain"
            val resInfo = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (!resInfo.isEmpty()) {
                targets = java.util.ArrayList(resInfo.size)
                for (info in resInfo) {
                    val target = arrayOfNulls<String>(2)
                    target[0] = info.activityInfo.packageName
                    target[1] = info.activityInfo.name
                    targets.add(target)
                }
            } else {
                targets = null
            }
            return targets
        }

        /**
         * Mirrors getImageContentUri against the external video table. The parameter is named
         * imageFile but can be any video file.
         */
        fun getVideoContentUri(context: Context, imageFile: File): Uri? {
            try {
                val filePath: String = imageFile.absolutePath
                val cr: ContentResolver = context.contentResolver
                val baseUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(MediaStore.Video.Media._ID)
                // The Images DATA constant is inherited from MediaStore.MediaColumns, so it names
                // the same _data column in the video table.
                val selection = MediaStore.Images.Media.DATA + "=? "
                val selectionArgs = arrayOf(filePath)
                val cursor = cr.query(baseUri, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val id = cursor.getInt(
                        cursor
                            .getColumnIndex(MediaStore.MediaColumns._ID)
                    )
                    val baseUri1 = Uri.parse("content://media/external/video/media")
                    return Uri.withAppendedPath(baseUri1, "" + id)
                } else {
                    if (imageFile.exists()) {
                        val values = ContentValues()
                        values.put(MediaStore.Images.Media.DATA, filePath)
                        return context.contentResolver.insert(baseUri, values)
                    } else {
                        return null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun getShareTargetsForVideo(
            context: Context,
            uri: Uri
        ): List<Array<String?>>? {
            val targets: MutableList<Array<String?>>?
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            intent.type = "video/*"

            val resInfo = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (!resInfo.isEmpty()) {
                targets = java.util.ArrayList(resInfo.size)
                for (info in resInfo) {
                    val target = arrayOfNulls<String>(2)
                    target[0] = info.activityInfo.packageName
                    target[1] = info.activityInfo.name
                    targets.add(target)
                }
            } else {
                targets = null
            }
            return targets
        }

        /**
         * Sends an already resolved image URI. Every entry in map is added as a String extra
         * before handing off to startChooser, which decides between a pinned chooser and a direct
         * start.
         */
        fun shareImage(
            context: Context,
            uri: Uri,
            packageName: String?,
            activityName: String?,
            map: Map<String, String?>? = null,
            showMsg: (msg: String) -> Unit
        ) {
            val intent = Intent(Intent.ACTION_SEND)

            intent.putExtra(Intent.EXTRA_STREAM, uri)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            intent.type = "image/*"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // Map entries are applied after EXTRA_STREAM, so a key equal to an existing extra name
            // replaces that extra.
            map?.let {
                for (key in it.keys) {
                    intent.putExtra(key, it[key])
                }
            }
            startChooser(context, intent, packageName, activityName, showMsg)
        }

        /**
         * Shares one image file by path. If the file does not exist, it returns without calling
         * showMsg. When packageName is set, it pins the intent to the first matching activity and
         * starts that activity directly, with no chooser, unlike startChooser.
         */
        fun shareImageFile(
            context: Context,
            picFilePath: String,
            packageName: String?,
            activityName: String?,
            useFileProvider: Boolean = true,
            map: Map<String, String?>? = null,
            showMsg: (msg: String) -> Unit
        ) {
            val file = File(picFilePath)
            if (file.exists() == false) {
                return
            }
            val intent = Intent(Intent.ACTION_SEND)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FileProvider uses the authority "<this app's package>.fileProvider", which has
                // to match a provider declared by the app. getUriForFile throws for a file outside
                // that provider's configured paths, and this code runs before any try block.
                val imageUri = if (useFileProvider) FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileProvider",
                    file
                ) else getImageContentUri(
                    context,
                    file
                )

                // Fall back to the other uri source when the preferred one yields nothing
                intent.putExtra(
                    Intent.EXTRA_STREAM,
                    imageUri ?: if (!useFileProvider) FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileProvider",
                        file
                    ) else getImageContentUri(context, file)
                )
                intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } else {
                intent.putExtra(
                    Intent.EXTRA_STREAM,
                    Uri.fromFile(file)
                )
            }
            intent.type = "image/*"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            map?.let {
                for (key in it.keys) {
                    intent.putExtra(key, it[key])
                }
            }

            // The loop stops at the first activity in packageName that also matches activityName,
            // or any activity in that package when activityName is null. chooserIntents therefore
            // holds at most one entry and only records whether a match was found.
            if (packageName != null) {
                try {
                    val matches = context.packageManager.queryIntentActivities(
                        intent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                    val chooserIntents = java.util.ArrayList<Intent>()
                    if (!matches.isEmpty()) {
                        for (info in matches) {
                            if (info.activityInfo.packageName == packageName) {
                                if (activityName == null || info.activityInfo.name == activityName) {
                                    intent.setClassName(
                                        info.activityInfo.packageName,
                                        info.activityInfo.name
                                    )
                                    chooserIntents.add(intent)
                                    break
                                }
                            }
                        }


                        if (chooserIntents.isEmpty() == false) {
                            // This re-checks that the now explicit component resolves before
                            // launching it; otherwise a generic share-failed message is shown.
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(intent)
                            } else {
                                showMsg("分享失败")
                            }
                        } else {
                            showMsg("分享失败")
                        }

                    } else {
                        showMsg("分享失败")
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    showMsg("分享失败 - ${e.message}")
                }

                // With a package named, the unpinned start below must not run, whatever the
                // outcome above.
                return
            }

            // Without a package, the implicit intent is started and Android resolves the handler
            // itself; only ActivityNotFoundException is caught, and it reports that no sharing app
            // was found.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showMsg("未找到可分享应用")
            }
        }

        /**
         * Converts each path to a MediaStore URI and sends them together with
         * ACTION_SEND_MULTIPLE. Paths with missing files contribute null entries to the stream
         * list, and the read-grant flag is added regardless of SDK level.
         */
        fun shareImages(
            context: Context,
            picFilePaths: List<String>,
            packageName: String?,
            activityName: String?,
            showMsg: (msg: String) -> Unit
        ) {
            val imageUris: java.util.ArrayList<Uri?>
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.action = Intent.ACTION_SEND_MULTIPLE
            imageUris = java.util.ArrayList(picFilePaths.size)
            for (filePath in picFilePaths) {
                imageUris.add(getImageContentUri(context, File(filePath)))
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            startChooser(context, intent, packageName, activityName, showMsg)
        }

        /**
         * Sends caller-supplied image URIs as a multi-item share. The intent starts with no
         * action, and ACTION_SEND_MULTIPLE is set before the chooser logic runs.
         */
        fun shareImageUris(
            context: Context,
            uriList: ArrayList<Uri>,
            packageName: String?, activityName: String?, showMsg: (msg: String) -> Unit
        ) {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            startChooser(context, intent, packageName, activityName, showMsg)
        }

        /**
         * Central launcher for most share methods. When packageName is null, outIntent is started
         * as is. Otherwise the default-category activities are queried, outIntent is pinned to the
         * first one in that package (matching activityName if given), wrapped in a chooser titled
         * "请选择" and started. Each distinct failure gets its own message through showMsg.
         */
        fun startChooser(
            context: Context,
            outIntent: Intent,
            packageName: String?,
            activityName: String?,
            showMsg: (msg: String) -> Unit
        ) {
            if (packageName != null) {
                try {
                    val matches = context.packageManager.queryIntentActivities(
                        outIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                    val chooserIntents = java.util.ArrayList<Intent>()
                    if (!matches.isEmpty()) {
                        for (info in matches) {
                            if (info.activityInfo.packageName == packageName) {
                                if (activityName == null || info.activityInfo.name == activityName) {
                                    outIntent.setClassName(
                                        info.activityInfo.packageName,
                                        info.activityInfo.name
                                    )
                                    chooserIntents.add(outIntent)
                                    break
                                }
                            }
                        }

                        if (chooserIntents.isEmpty() == false) {
                            // There is at most one entry, the pinned outIntent itself, so removing
                            // index 0 just takes that intent back out.
                            val intent1 = chooserIntents.removeAt(0)
                            val chooser = Intent.createChooser(intent1, "请选择")
                            // NEW_TASK lets the chooser start even when context is not an
                            // Activity.
                            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // The pinned outIntent is checked instead of the chooser, so the
                            // chooser only starts if the chosen component still resolves.
                            if (outIntent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(chooser)
                            } else {
                                showMsg("打开失败")
                            }
                        } else {
                            // Reached when some activities accept the intent but none belongs to
                            // packageName or has the requested activityName.
                            showMsg("打开失败，不支持或未安装目标应用")
                        }
                    } else {
                        // Reached when no activity at all accepts the intent.
                        showMsg("打开失败，无可打开应用")
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    showMsg("打开失败 - ${e.message}")
                }
                return
            }

            // Only ActivityNotFoundException is handled here; other exceptions from startActivity
            // reach the caller.
            try {
                context.startActivity(outIntent)
            } catch (e: ActivityNotFoundException) {
                showMsg("未找到可打开应用")
            }
        }

        /**
         * Shares plain text through startChooser. Map extras are added after EXTRA_TEXT, so a map
         * key of Intent.EXTRA_TEXT would replace text.
         */
        fun shareText(
            context: Context,
            text: String,
            packageName: String?,
            activityName: String?,
            map: Map<String, String?>? = null,
            showMsg: (msg: String) -> Unit
        ) {
            val intent = Intent(Intent.ACTION_SEND)

            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.type = "text/plain"
            map?.let {
                for (key in it.keys) {
                    intent.putExtra(key, it[key])
                }
            }

            startChooser(context, intent, packageName, activityName, showMsg)
        }

        /**
         * Shares a single video URI through startChooser. EXTRA_SUBJECT and EXTRA_TEXT are both
         * set to the literal "share". The read-grant flag is added only from N onward.
         */
        fun shareVideo(
            context: Context,
            uri: Uri,
            packageName: String?,
            activityName: String?,
            showMsg: (msg: String) -> Unit
        ) {
            val intent = Intent(Intent.ACTION_SEND)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(Intent.EXTRA_STREAM, uri)

                intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            }
            intent.putExtra(Intent.EXTRA_SUBJECT, "share")
            intent.putExtra(Intent.EXTRA_TEXT, "share")
            intent.type = "video/*"
            startChooser(context, intent, packageName, activityName, showMsg)
        }

        /**
         * Creates an SDK API object for appid on every call and sends a request to open the mini
         * program named by username, always the release build, at path when one is given.
         */
        fun launchMiniProgram(context: Context, appid: String, username: String, path: String?) {
            val api: IWXAPI = WXAPIFactory.createWXAPI(context, appid)
            val req = WXLaunchMiniProgram.Req()
            req.userName = username // 填小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
            // When path is null, the request's path is left unset.
            if (path != null) {
                req.path = path
            }
            // sendReq's result is discarded, so the caller gets no signal if the request could not
            // be sent.
            api.sendReq(req)
        }
    }




}
