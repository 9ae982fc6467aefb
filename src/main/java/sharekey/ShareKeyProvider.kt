package sharekey

import android.app.Activity
import java.io.File

/**
 * Names the folder that media files are downloaded to before they are shared.
 */
object ShareKeyProvider {
    fun getKey(activity: Activity): String =
        File(activity.externalCacheDir ?: activity.cacheDir, "share").absolutePath
}
