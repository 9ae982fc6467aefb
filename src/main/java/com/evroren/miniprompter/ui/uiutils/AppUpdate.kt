/*
 * Turns the app's version answer into the framework's VersionInfo and decides whether to show the
 * update dialog.
 */
package com.evroren.miniprompter.ui.uiutils

import android.content.Context
import android.widget.Toast
import androidx.core.util.Consumer
import com.evroren.framework.utils.UpdateManager.UpdateChecker
import com.evroren.framework.utils.UpdateManager.UpdateHintHelper
import com.evroren.framework.utils.UpdateManager.VersionInfo
import com.evroren.miniprompter.bean.WsgjxVersionInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The update check: checkAppVersion, then UpdateChecker's dialog. At the start (manual false) the dialog shows
 * only as often as UpdateHintHelper allows; the "my" tab's entry (manual true) always shows it, or says there is none.
 */
object AppUpdate {
    fun check(context: Context, manual: Boolean, disposable: CompositeDisposable?) {
        AppUIUtils.checkAppVersion(context, manual, null, disposable, true, Consumer<WsgjxVersionInfo?> { info ->
            if (info == null) {
                if (manual) Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show()
                return@Consumer
            }
            // Every field is copied over, and hasUpdate is set because a non-null answer is taken
            // to mean a newer version.
            val version = VersionInfo().apply {
                versionCode = info.versionCode
                versionName = info.versionName
                updateDesc = info.updateDesc
                url = info.url
                md5 = info.md5
                isForce = info.isForce
                maxHintTimes = info.maxHintTimes
                hasUpdate = true
            }
            // A manual check skips the hint limit, while an automatic one shows the dialog only
            // when UpdateHintHelper agrees; the manual flag is passed on to the checker as well.
            if (manual || UpdateHintHelper.shouldShowUpdateHint(context, version)) {
                UpdateChecker.UpdateCheckerBuilder(context).setManual(manual).setUrl(version.url)
                    .setVersionInfo(version).build().showLatestUpdateDialog()
            }
        })
    }
}
