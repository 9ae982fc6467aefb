/*
 * getKey ignores the activity it is given and always returns the same folder name, so every caller
 * shares one download folder.
 */
package sharekey

import android.app.Activity

/**
 * Names the folder, under the cache folder that the FileProvider paths share, that media files are downloaded to
 * before they are shared.
 */
object ShareKeyProvider {
    fun getKey(activity: Activity): String = "share"
}
