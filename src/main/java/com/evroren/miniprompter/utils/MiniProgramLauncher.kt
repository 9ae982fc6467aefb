/*
 * Opens a mini program through the WX open SDK, or shows a toast instead. launch first checks that
 * the com.tencent.mm package is installed, then sends a release-type launch request for username
 * and, when one is given, path. Any exception along the way becomes a failure toast.
 */
package com.evroren.miniprompter.utils

import android.content.Context
import android.widget.Toast
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evroren.framework.utils.DisplayUtils

class MiniProgramLauncher {

    companion object {
        private val TAG: String = MiniProgramLauncher::class.java.simpleName

        fun launch(context: Context, appid: String, username: String, path: String?) {
            try {
                if (DisplayUtils.getPackageInfo(context, "com.tencent.mm") == null) {
                    Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show()
                    return
                }
                // appid is used only to create the API. The target mini program is chosen by
                // username.
                val api = WXAPIFactory.createWXAPI(context, appid)
                val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
                req.userName = username
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                if (path != null) {
                    req.path = path
                }

                api.sendReq(req)
            } catch (e: Exception) {
                Toast.makeText(context, "启动微信小程序失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
