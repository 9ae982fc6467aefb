/*
 * Shared UI helpers that route users to screens, dialogs and external apps, bind user and tag
 * views, and keep small histories in SharedPreferences. Most entry points first read global state
 * from UserInfoManager, ChannelManager or AppState to pick a destination. Anything fetched goes
 * through the repository from AppContext.getRepository(), which every such call dereferences with
 * !!. Banner and ad clicks converge on handleAdClick, which branches on target_type and fans out
 * to openUrl, openMemberPage, openCircleMaterials or direct activity starts. recordTimestamp and
 * getHistoryTimes share one preferences file and one format: a comma-separated list with the
 * newest value first.
 */
package com.evroren.miniprompter.ui.uiutils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.core.util.Consumer

import cn.bingoogolapple.bgabanner.BGABanner

import com.google.android.material.internal.FlowLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.base.BackSingleFragmentActivity
import com.evroren.framework.beans.ListWrapper
import com.evroren.framework.ui.fragment.WebViewFragment
import com.evroren.framework.utils.TLog
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.AdBase
import com.evroren.miniprompter.bean.BannerBean
import com.evroren.miniprompter.bean.DouyinInfo
import com.evroren.miniprompter.bean.FunctionItem
import com.evroren.miniprompter.bean.WsgjxVersionInfo
import com.evroren.miniprompter.databinding.ItemFlowTagBinding
import com.evroren.miniprompter.manager.ChannelManager
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.activity.BuyVIPActivity
import com.evroren.miniprompter.ui.activity.ContactUsActivity
import com.evroren.miniprompter.ui.activity.LoginActivity
import com.evroren.miniprompter.ui.activity.MemberCardActiveActivity
import com.evroren.miniprompter.ui.activity.OneDayCodeActivity
import com.evroren.miniprompter.ui.fragment.CircleMaterialFragment
import com.evroren.miniprompter.ui.fragment.FlightDetailFragment
import com.evroren.miniprompter.utils.MiniProgramLauncher
import com.evroren.miniprompter.utils.PermissionHelper
import com.evroren.prompter.bean.ScriptTagItem
import com.evroren.prompter.manager.AppState

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.text.SimpleDateFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * There are no instance members; every helper sits in the companion object and keeps no state
 * between calls, so each result depends only on the arguments and the global managers read.
 */
class AppUIUtils {

    companion object {
        /**
         * Log tag used by the TLog.verbose calls in bindBanner, getSearchHistory and initBanner.
         */
        const val TAG = "WeAssistAppUIUtils"


        /**
         * Reports a click on one slide to the repository; the returned stream is subscribed with a
         * SilentObserver built from the caller's disposable container, which may be null.
         */
        private fun loadSlide(slideId: String, disposable: CompositeDisposable?) {
            AppContext.getRepository()!!.postSlideClick(slideId)
                .subscribe(SilentObserver(disposable))
        }

        /**
         * Wires the adapter, the data and click handling onto one banner; a click both reports the
         * slide through loadSlide and routes the item through handleAdClick, so a banner item is
         * handled like any other ad.
         */
        internal fun bindBanner(
            activity: Activity,
            banner: BGABanner,
            adapter: BGABanner.Adapter<View, Any?>,
            wrapper: ListWrapper<BannerBean>,
            disposable: CompositeDisposable?
        ) {
            banner.setAdapter(adapter)
            val list = wrapper.list as List<BannerBean>
            banner.setData(list, null)
            banner.setDelegate(BGABanner.Delegate<View, Any> { _, _, model, _ ->
                TLog.verbose(TAG, "onBannerItemClick")
                // The model is cast back to BannerBean because setData received BannerBean items;
                // it is then passed to handleAdClick as an AdBase, so BannerBean must extend
                // AdBase for this to compile.
                val bean = model as BannerBean
                loadSlide(bean.slide_id, disposable)
                handleAdClick(activity, bean)
            })
        }


        /**
         * Three outcomes: logged-out users go to login; logged-in users for whom
         * ChannelManager.isCuChannel is true go to MemberCardActiveActivity; every other logged-in
         * user goes to BuyVIPActivity carrying processName as an extra, which may be null.
         */
        fun openMemberPage(context: Context, processName: String?) {
            if (UserInfoManager.isLoggedIn()) {
                if (ChannelManager.isCuChannel()) {
                    context.startActivity(Intent(context, MemberCardActiveActivity::class.java))
                }else {
                    val intent = Intent(context, BuyVIPActivity::class.java)
                    intent.putExtra("processName", processName)
                    context.startActivity(intent)
                }
            } else {
                context.startActivity(Intent(context, LoginActivity::class.java))
            }

        }


        /**
         * Same login gate as openMemberPage, with a single destination when logged in.
         */
        fun openContactUs(context: Context) {
            if (UserInfoManager.isLoggedIn()) {
                context.startActivity(Intent(context, ContactUsActivity::class.java))
            } else {
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
        }

        /**
         * The host activity receives the fragment by class name in the bundle, unlike openUrl,
         * which hands over a prebuilt fragment through a saved key.
         */
        fun openCircleMaterials(context: Context) {
            val intent = Intent(context, BackSingleFragmentActivity::class.java)
            val bundle = Bundle()
            bundle.putString("fragmentClassName", CircleMaterialFragment::class.java.name)
            bundle.putBoolean("hideTitle", false)
            bundle.putString("title", "朋友圈素材")
            intent.putExtras(bundle)
            context.startActivity(intent)
        }



        /** Runs block off the main thread. */
        fun runInBackground(activity: Activity, block: () -> Unit) {
            // Each call starts a new, unpooled thread named after the activity's local class name;
            // nothing here joins or cancels it.
            Thread(block, activity.localClassName).start()
        }

        /** Shows text in a toast, from any thread. */
        fun showMessage(activity: Activity, text: String) {
            activity.runOnUiThread { Toast.makeText(activity, text, Toast.LENGTH_SHORT).show() }
        }

        /**
         * Looks up the support URL for key, passing false as the second argument; the result goes
         * to a UrlConsumer built from context, extra and title, and any error goes to
         * IgnoreErrorConsumer. The returned subscription is not kept here.
         */
        fun checkKeyValid(context: Context, key: String, title: String, extra: String? = null) {
            AppContext.getRepository()!!.getSupportUrl(key, false).subscribe(
                UrlConsumer(context, extra, title),
                IgnoreErrorConsumer
            )
        }


        /**
         * Prepends the current time in milliseconds to a comma-separated list stored under key:
         * with "300,200,100" stored at time 400, the result is "400,300,200,100". Only a list of
         * more than 10 entries is cut, keeping its first 9 behind the new value for 10 in total; a
         * stored list of exactly 10 grows to 11, and the next call cuts it back to 10.
         */
        fun recordTimestamp(context: Context, key: String) {
            val sharedPreferences = context.getSharedPreferences(AppContext.getAppName(), Context.MODE_PRIVATE)
            val historyTimestamps = sharedPreferences.getString(key, "") ?: ""
            val timestamps = System.currentTimeMillis().toString()

            var newTimestamps: String
            // A blank stored value starts a fresh list holding only the new timestamp, so no
            // trailing comma or empty entry is written.
            if (!historyTimestamps.isNullOrBlank()) {
                val timestampList = historyTimestamps.split(",")
                newTimestamps = if (timestampList.size > 10) {
                    val truncatedList = timestampList.subList(0, 9)
                    "${timestamps},${truncatedList.joinToString(",")}"
                } else {
                    "${timestamps},${historyTimestamps}"
                }
            } else {
                newTimestamps = timestamps
            }
            // The core-ktx edit block applies the change asynchronously, since its commit
            // parameter defaults to false.
            sharedPreferences.edit {  putString(key, newTimestamps) }
        }

        /**
         * Rebuilds the flow layout from scratch: existing children are removed first, so a second
         * call replaces rather than appends, and a null or empty list leaves the layout empty.
         */
        fun addTagViews(
            layoutInflater: LayoutInflater,
            flContent: FlowLayout,
            list: List<ScriptTagItem>?
        ) {
            flContent.removeAllViews()
            list?.forEach {
                // Inflated with attachToRoot false and then added explicitly, so the item gets the
                // FlowLayout's layout params without being attached twice.
                val itemFlowTagBinding = ItemFlowTagBinding.inflate(layoutInflater, flContent, false)
                itemFlowTagBinding.tvType.text = it.tag_name
                flContent.addView(itemFlowTagBinding.root)
            }

        }

        /**
         * Starts DouyinScopeCoroutine(activity) as the coroutine body in the given scope, so the
         * work is cancelled together with that scope.
         */
        fun launchInScope(lifecycleScope: CoroutineScope, activity: Activity) {
            lifecycleScope.launch(block = DouyinScopeCoroutine(activity))
        }

        /**
         * Returns true for a logged-in user; otherwise shows a "please log in" toast, opens
         * LoginActivity and returns false, so a caller can guard an action with a single if.
         */
        fun checkLoggedIn(context: Context): Boolean {
            return if (UserInfoManager.isLoggedIn()) {
                true
            } else {
                Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
                context.startActivity(Intent(context, LoginActivity::class.java))
                false
            }
        }


        /**
         * Fetches the "app_version" setting, optionally forcing a refresh and sending map as extra
         * parameters, converts it with WsgjxVersionInfoMapper and hands the result to a
         * VersionCheckObserver, which also receives showTip, the disposable container and the
         * callback cb.
         */
        fun checkAppVersion(
            context: Context,
            showTip: Boolean,
            map: Map<String, String>? = null,
            disposable: CompositeDisposable?,
            refresh: Boolean,
            cb: Consumer<WsgjxVersionInfo?>,
        ) {
            AppContext.getRepository()!!.getSetting(
                identifier = "app_version",
                refresh = refresh,
                additional = map
            )
                .map(WsgjxVersionInfoMapper)
                .subscribe(
                    VersionCheckObserver(context, disposable, showTip, cb),
                )
        }

        /**
         * Places link on the system clipboard as plain text under the fixed label "Label", then
         * confirms with a toast through ToastUtils.
         */
        fun copyToClipboard(context: Context, link: String) {
            val systemService = context.getSystemService(Context.CLIPBOARD_SERVICE)
            val clipboardManager = systemService as ClipboardManager
            val clipData = ClipData.newPlainText("Label", link)
            clipboardManager.setPrimaryClip(clipData)
            ToastUtils.show(context, 2, "复制成功，可以发给朋友们了")
        }

        /**
         * Fills the user header from UserInfoManager with the name plus a membership line whose
         * layout depends on member_type. userInfo is dereferenced with !!, so a logged-in state
         * must come with loaded user info.
         */
        fun bindUserInfo(
            rlUserInfo: RelativeLayout

        ) {


            val tvUsername = rlUserInfo.findViewById<View>(R.id.tv_username) as TextView
            val tvDescPre = rlUserInfo.findViewById<View>(R.id.tv_desc_pre) as TextView
            val tvDescSuffix = rlUserInfo.findViewById<View>(R.id.tv_desc_suffix) as TextView
            val tvDescDeadline = rlUserInfo.findViewById<View>(R.id.tv_desc_deadline) as TextView

            if (UserInfoManager.isLoggedIn()) {
                tvUsername.text = UserInfoManager.userInfo!!.name
                // member_type 0 hides the prefix and suffix and shows an invitation to buy
                // membership in the deadline view; 600 shows the fixed permanent-member label; any
                // other value shows prefix, formatted expiry date and suffix together.
                when (UserInfoManager.userInfo!!.member_type) {
                    0 -> {
                        tvDescPre.visibility = View.GONE
                        tvDescSuffix.visibility = View.GONE
                        tvDescDeadline.visibility = View.VISIBLE
                        tvDescDeadline.text = "开通会员，尊享更多功能特权"
                    }
                    600 -> {
                        tvDescPre.visibility = View.GONE
                        tvDescSuffix.visibility = View.GONE
                        tvDescDeadline.visibility = View.VISIBLE
                        tvDescDeadline.text = "永久会员"
                    }
                    else -> {
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        // member_deadline is in seconds and is multiplied by 1000 to give the
                        // milliseconds SimpleDateFormat expects; formatting uses the device's
                        // default time zone and locale.
                        val deadline = sdf.format(UserInfoManager.userInfo!!.member_deadline * 1000)
                        tvDescDeadline.visibility = View.VISIBLE
                        tvDescPre.visibility = View.VISIBLE
                        tvDescSuffix.visibility = View.VISIBLE
                        tvDescDeadline.text = deadline
                    }
                }
            } else {
                tvDescDeadline.visibility = View.GONE
                tvDescPre.visibility = View.GONE
                tvDescSuffix.visibility = View.GONE
                tvUsername.text = "未登录"
            }
        }


        /**
         * Channel-specific key prefix: a channel "abc" yields "abc_", while a blank channel or
         * "general" yields no prefix.
         */
        fun getPrefix() = if(ChannelManager.channel.isNotBlank() && ChannelManager.channel != "general") "${ChannelManager.channel}_" else ""


        /**
         * Three cases on AppState.userInfo: ready with a non-blank token runs method at once;
         * ready with a blank token instead subscribes a PromptLinkObserver, built from context and
         * method, to the user-info state stream; not ready logs the user out and shows a "please
         * log in" toast without running method.
         */
        fun runIfLoggedIn(context: Context, method: () -> Unit) {
            if (AppState.userInfo.isReady()) {
                if (AppState.userInfo.getToken().isNotBlank()) {
                    method()
                } else {
                    AppState.userInfo.observeState()
                        .subscribe(
                            PromptLinkObserver(context, method)
                        )
                }
            } else {
                AppState.userInfo.logout(context)
                Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
            }
        }


        /**
         * Reads back the list written by recordTimestamp from the same preferences file, newest
         * first, so "400,300" becomes [400, 300]. A blank value gives an empty list, and an entry
         * that isn't a number makes toLong throw NumberFormatException to the caller.
         */
        fun getHistoryTimes(context: Context, key: String): List<Long> {
            val sharedPreferences =
                context.getSharedPreferences(AppContext.getAppName(), Context.MODE_PRIVATE)
            val historyTimestamps = sharedPreferences.getString(key, "") ?: ""
            return if (historyTimestamps.isBlank()) listOf() else {
                historyTimestamps.split(",").map { it.trim().toLong() }
            }
        }

        /**
         * Reads search history from the "miniprompter" preferences file, not the file the
         * timestamp helpers use. The stored value must be a JSON array of objects with a "name"
         * string, and each becomes a FunctionItem. A parse error is printed and the items read
         * before it are still returned, so the list may be partial; a missing key gives an empty
         * list.
         */
        fun getSearchHistory(context: Context): List<FunctionItem> {
            var results = arrayListOf<FunctionItem>()
            val sp: SharedPreferences =
                context.getSharedPreferences("miniprompter", Activity.MODE_PRIVATE)
            val historyWordStr = sp.getString("KEY_FUNCTION_SEARCH_HISTORY", null)
            historyWordStr?.let {
                TLog.verbose(TAG, "history words is $historyWordStr")
                val parser = JsonParser()
                try {
                    val array = parser.parse(historyWordStr).asJsonArray
                    array.forEach {
                        val name = it.asJsonObject.get("name").asString
                        results.add(
                            FunctionItem(
                                name = name,
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return results
        }

        /**
         * Coroutine form of the support-URL lookup; forceRefresh is passed through and the
         * repository's nullable result is returned unchanged.
         */
        suspend fun queryByKey(key: String, forceRefresh: Boolean): String? {
            return AppContext.getRepository()!!.getSupportUrlAsync(key, forceRefresh)
        }


        /**
         * Routes an ad or banner click by target_type; types other than 1, 2, 4 and 5 do nothing.
         * Type 1 reads target_url, while the other types read target_value.
         */
        fun handleAdClick(context: Context, item: AdBase) {
            when (item.target_type) {
                1 -> {
                    // 大图模式
                    item.target_url?.let {
                        if (it.isNotBlank()) {
                            val intent = Intent(context, com.evroren.framework.ui.activity.MultiImageViewActivity::class.java)
                            val bundle = Bundle()
                            // The single URL is wrapped in a one-element list under "urls" for the
                            // image viewer.
                            bundle.putStringArrayList("urls", arrayListOf(it))
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
                2 -> {
                    // 打开网址
                    item.target_value?.let {
                        // The title passed to openUrl is fixed; the URL's scheme decides between
                        // the in-app web view and an external app.
                        this.openUrl(context, it, "详情")
                    }
                }

                4 -> {
                    // target_value is compared against fixed names, and adKey is reused as the
                    // processName extra when opening the member page.
                    if (item.target_value == "member_plan") {
                        openMemberPage(context, item.adKey)
                    } else if (item.target_value == "page_oneday_code") {
                        if (UserInfoManager.isLoggedIn()) {
                            val userInfo = UserInfoManager.userInfo
                            // Any member_type other than 0 counts as a member here; non-members
                            // get a dialog whose positive button leads to openMemberPage.
                            if (userInfo != null && userInfo.member_type != 0) {
                                context.startActivity(Intent(context, OneDayCodeActivity::class.java))
                            } else {
                                AlertDialog.Builder(context)
                                    .setTitle("温馨提示")
                                    .setMessage("一天会员体验码仅供会员免费领取、分享，请先开通会员")
                                    .setPositiveButton("开通会员") { _, _ ->
                                        openMemberPage(context, item.adKey)
                                    }
                                    .setNegativeButton("我知道了", null)
                                    .show()
                            }
                        } else {
                            context.startActivity(Intent(context, LoginActivity::class.java))
                        }
                    } else if (item.target_value == "promotion") {
                        openCircleMaterials(context)
                    } else {
                        // A value that matches none of the names above must be non-null, since !!
                        // throws otherwise. replace removes every occurrence of the marker, so
                        // "dycar_123" gives id "123", while a bare "dycar_" gives a blank id and
                        // nothing opens.
                        val targetValue = item.target_value!!
                        if (targetValue.contains("dycar_")) {
                            val id = targetValue.replace("dycar_", "")
                            if (id.isNotBlank()) {
                                val intent = Intent(context, BackFragmentActivity::class.java)
                                val bundle = Bundle()
                                bundle.putString("fragmentClassName", FlightDetailFragment::class.java.name)
                                bundle.putBoolean("hideTitle", false)
                                bundle.putString("title", "航班详情")
                                bundle.putString("id", id)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                    }
                }

                5 -> {
                    // 微信小程序
                    val jObj = JsonParser().parse(item.target_value) as JsonObject?
                    jObj?.let {
                        // The return inside the inline let exits handleAdClick entirely when
                        // "appid" or "username" is missing, so no dialog appears; "path" is
                        // optional and is passed as null when absent.
                        val appId = jObj.get("appid") ?: return
                        val username = jObj.get("username") ?: return
                        val path = jObj.get("path")
                        // Nothing is launched until the user confirms; MiniProgramLauncher then
                        // receives the string values of the three fields.
                        AlertDialog.Builder(context)
                            .setTitle("跳转到第三方应用提醒")
                            .setMessage("即将跳转到微信小程序，请确认本手机上已经安装微信，确定前往吗？")
                            .setPositiveButton("前往") { dialog: DialogInterface?, which: Int ->
                                MiniProgramLauncher.launch(
                                    context,
                                    appId.asString,
                                    username.asString,
                                    path?.asString
                                )
                            }
                            .setNegativeButton("取消", null)
                            .show()
                    }

                }


            }

        }

        /**
         * A non-null item.jp is placed in the path of a custom-scheme profile URI with fixed query
         * parameters. The intent has data but no action, so the system resolves it by URI; if no
         * app accepts it, the exception is caught and a toast asks the user to check the app is
         * installed. A null jp shows a toast asking the user to contact support instead.
         */
        fun openDouyinProfile(context: Context, item: DouyinInfo) {
            if (item.jp != null) {
                val uri =
                    Uri.parse("snssdk1128://user/profile/${item.jp}?gd_label=click_wap_profile_follow&needlaunchlog=1&refer=web&type=need_follow&zlink=https%3A%2F%2Fz.douyin.com%2FMfen&zlink_click_time=1634798634")
                val intent = Intent()
                intent.data = uri
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, "请检查是否已安装抖音", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(
                    context,
                    "无法为您自动跳转，请联系客服解决，谢谢！",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * URLs starting with "http", which includes "https", open in the in-app WebViewFragment;
         * any other scheme asks for confirmation first and then fires ACTION_VIEW.
         */
        fun openUrl(context: Context, url: String, title: String?) {
            if (url.startsWith("http")) {
                val wf = WebViewFragment.newInstance(
                    url,
                    useLazy = false,
                    userInterf = PermissionHelper,
                    payFragmentFun = FragmentProvider)
                val i = Intent(context, BackSingleFragmentActivity::class.java)
                // The prebuilt fragment is stored through BackFragmentActivity.saveFragment, and
                // only the returned key travels in the intent, since a fragment instance can't be
                // put into a Bundle.
                val fragmentKey = BackFragmentActivity.saveFragment(wf)
                val bundle = Bundle()
                bundle.putString("fragmentKey", fragmentKey)
                bundle.putBoolean("hideTitle", false)
                bundle.putString("title", title)
                i.putExtras(bundle)
                // FLAG_ACTIVITY_NEW_TASK lets this branch start the activity from a non-Activity
                // context such as the application context.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(i)
            }else {
                // A URL containing "snssdk1128" gets the app-specific name in the prompt; every
                // other URL gets the generic third-party label.
                val tip = if (url.contains("snssdk1128")) {
                    "抖音APP"
                } else {
                    "第三方应用"
                }
                AlertDialog.Builder(context)
                    .setTitle("跳转到第三方应用提醒")
                    .setMessage("需要跳转到${tip}为您呈现内容，确定前往吗？")
                    .setPositiveButton("前往") { _, _ ->
                        try {
                            val uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }
        }

        /**
         * Requests the banner list and hands it to a BannerConsumer holding the view, the activity
         * and the disposable container; errors go to ErrorConsumer. The subscription is added to
         * disposable when one is given, so disposing that container cancels the request; with null
         * it isn't tracked.
         */
        fun initBanner(activity: Activity, viewBanner: BGABanner, disposable: CompositeDisposable?) {
            TLog.verbose(TAG, "enter initBanner")
            val d: Disposable =
                AppContext.getRepository()!!.getBanner(0, 100, false).subscribe(
                    BannerConsumer(viewBanner, activity, disposable),
                    ErrorConsumer(activity)
                )
            disposable?.add(d)
        }

        /**
         * Shows the invite link for logged-in users, the placeholder "url.cn/..." when their link
         * is blank, and "---" when logged out.
         */
        fun bindInvitationView(context: Context, rootView: View) {
            val tvInvitationLink: TextView = rootView.findViewById(R.id.tv_invitation_link)
            val btCopyLink: Button = rootView.findViewById(R.id.bt_copy_link)
            tvInvitationLink.text = if (UserInfoManager.isLoggedIn()) {
                val inviteLink = UserInfoManager.inviteLink
                if (inviteLink.isNotBlank()) inviteLink else "url.cn/..."
            } else "---"
            // The click goes through runIfLoggedIn, so TextUpdateAction, built from the link view
            // and context, runs at once only when AppState is ready and holds a non-blank token.
            btCopyLink.setOnClickListener {
                AppUIUtils.runIfLoggedIn(context, TextUpdateAction(tvInvitationLink, context))
            }
        }
    }
}
