/*
 * Thin wrappers that pass each call straight to a framework method: cache directory, image
 * thumbnails, layer type, activity recreation, transitions and window UI options. Each @TargetApi
 * annotation only silences lint for that API level. No version check runs, so callers must make
 * sure the device supports the call.
 */
package com.evroren.framework.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import java.io.File;

/**
 * 兼容性工具
 */

public class CompatUtils {

	@TargetApi(8)
	public static File getExternalCacheDir(Context context) {
		// May return null when external storage is not available.
		return context.getExternalCacheDir();
	}

	@TargetApi(7)
	public static Bitmap getImageThumbnail(ContentResolver cr, long imageId, int kind,
			BitmapFactory.Options options) {
		return MediaStore.Images.Thumbnails.getThumbnail(cr, imageId, kind,
				options);
	}

    @TargetApi(11)
    public static void setViewLayerType(View view, int layerType, Paint paint) {
        view.setLayerType(layerType, paint);
    }

    @TargetApi(11)
    public static void recreateActivity(Activity activity) {
        // Rebuilds the activity through the normal destroy and create lifecycle.
        activity.recreate();
    }

    @TargetApi(5)
    public static void overrideActivityTransition(Activity activity,
                                                  int enterAnim, int exitAnim) {
        // Only takes effect right after startActivity or finish.
        activity.overridePendingTransition(enterAnim, exitAnim);
    }


    @TargetApi(14)
    public static void setWindowUiOptions(Window window, int options) {
        window.setUiOptions(options);
    }

}
