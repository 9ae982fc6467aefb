/*
 * Shows and hides a family of overlay windows around a floating teleprompter: the main prompter
 * window, a small side menu used while minimized, three bottom panels (settings, capture apps,
 * script chooser) and a toast-style message window. Each window follows the same path: a
 * create…Params method sizes a FloatViewParams from the current screen, a show…Window method
 * builds WindowManager.LayoutParams, builds the view, attaches a FloatViewListener, adds the view
 * to windowManager and copies the main view's rotation angle. A per-window showing flag guards
 * each dismiss method. The secondary windows cast mainFloatView to FloatPrompterView, so they
 * expect the main view to exist. The main window's geometry is kept in
 * FloatViewManager.INSTANCE.params and the "wjprompterparam" preferences between openings. Remote
 * commands and connection status arrive through ConnectionManager LiveData observers, and hardware
 * keys through PrompterUIUtils.cmdCodeMap.
 */
package com.evroren.prompter.service

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.LifecycleService

import com.google.gson.Gson
import com.evroren.framework.utils.AppUtils
import com.evroren.framework.utils.DisplayUtils
import com.evroren.framework.utils.TLog
import com.evroren.prompter.bean.CmdItem
import com.evroren.prompter.bean.FlashPara
import com.evroren.prompter.manager.AppState
import com.evroren.prompter.manager.ConnectionManager
import com.evroren.prompter.ui.uiutils.PrompterUIUtils

import com.evroren.prompter.service.FloatWindowHost
import callback.PrompterSettingsListener

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class PrompterFloatManager(private val context: Context) : FloatWindowHost {
    private val tag = this::class.java.simpleName

    // 整个控制器的操作过程中使用的重要变量
    private var windowType = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else  WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
    /**
     * Every overlay is added to and removed from this one WindowManager. The type chosen above is
     * TYPE_APPLICATION_OVERLAY from Android O and TYPE_SYSTEM_ALERT before it.
     */
    private val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Collects the request disposables added by the "funcStats" command; resetAll clears them.
     */
    private var disposables = CompositeDisposable()
    override fun getDisposables(): CompositeDisposable = disposables

    /**
     * Replaces the container that later "funcStats" requests are added to and that resetAll
     * clears.
     */
    override fun setDisposables(compositeDisposable: CompositeDisposable) {
        this.disposables = compositeDisposable
    }

    /**
     * Only one dismiss timer is kept at a time; showToastMessage(text, duration, para) disposes
     * the previous one before it schedules a new one.
     */
    private var timerDisposable: Disposable? = null // 用于Toast窗口延时销毁的事件

    // 主提词视图相关的变量
    private lateinit var mainFloatViewParams: FloatViewParams
    /**
     * Kept across dismissals unless resetView is passed, so the same prompter view, with its text
     * and scroll state, is added again on the next show.
     */
    private var mainFloatView: FloatViewController? = null
    /**
     * The exact params object used to add the main window; toggleKeyboard edits its flags in place
     * and pushes them with updateViewLayout.
     */
    private var mainLayoutParams: WindowManager.LayoutParams? = null
    /**
     * True only between a successful showMainFloatWindow and the next dismissMainFloatWindow;
     * toggleMainWindow uses it to choose between minimize and restore.
     */
    private var mainShowing = false
    override fun isMainShowing(): Boolean = mainShowing
    override fun setMainShowing(showing: Boolean) {
        this.mainShowing = showing
    }
    /**
     * Holds the value returned by ConnectionManager.initClientService on the last successful show.
     */
    private var mainFlag = false

    // 快捷选项视图相关的变量
    private lateinit var sideMenuParams: FloatViewParams
    /**
     * Set to null on every dismissal, so each showSideMenu builds a new side menu view.
     */
    private var sideMenuView: FloatViewController? = null
    private var sideMenuShowing = false
    override fun isSideMenuShowing(): Boolean = sideMenuShowing

    override fun setSideMenuShowing(showing: Boolean) {
        this.sideMenuShowing = showing
    }

    // 脚本选择视图的变量
    private lateinit var scriptChooseParams: FloatViewParams
    /**
     * Unlike the other secondary views, this one survives a plain dismissal and is reused on the
     * next show; only resetView drops it.
     */
    private var scriptChooseView: FloatViewController? = null
    private var scriptChooseShowing = false

    // 底部弹起设置页面相关的变量
    private lateinit var bottomSettingsParams: FloatViewParams
    private var bottomSettingsView: FloatViewController? = null
    private var bottomSettingsShowing:Boolean = false

    // 底部弹起自定义Toast页面相关的变量
    private lateinit var toastParams: FloatViewParams
    private var toastView: FloatViewController? = null
    private var toastShowing:Boolean = false

    // 底部弹起拍摄应用页面相关的变量
    private lateinit var captureAppsParams: FloatViewParams
    private var captureAppsView: FloatViewController? = null
    private var captureAppsShowing = false

    // 是否启用蓝牙按键/键盘控制
    private var keyboardEnabled = false

    /**
     * The params are rebuilt from the current screen size on every call. The flag becomes true
     * only if showBottomSettingsWindow returns; an exception thrown before its addView block, such
     * as a failed cast of a missing main view, lands here and leaves the flag false.
     */
    @Synchronized
    fun showBottomSettings(context: Context) {
        try {
            bottomSettingsParams = createBottomSettingsParams(context)
            showBottomSettingsWindow(context)
            bottomSettingsShowing = true
        } catch (e: Exception) {
            e.printStackTrace()
            bottomSettingsShowing = false
        }
    }

    /**
     * The flag is cleared before the removal, so a failing removeViewImmediate still leaves the
     * panel marked hidden. The view reference is dropped, so the next show builds a fresh panel.
     */
    @Synchronized
    fun dismissBottomSettings() {
        if (!bottomSettingsShowing) {
            TLog.debug(tag, "dismissBottomSettingsWindow false")
            return
        }
        try {
            bottomSettingsShowing = false
            bottomSettingsView?.let {
                this.windowManager.removeViewImmediate(it as View)
            }
            bottomSettingsView = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     /**
      * The panel spans the full screen width with a fixed height of a third of the screen.
      * Example: 1080 x 2400 gives width 1080, height 800, maxHeight 800 and minHeight 400 (integer
      * division).
      */
     private fun createBottomSettingsParams(context: Context): FloatViewParams {
        val floatParams = FloatViewParams()

        val screenWidth = AppUtils.getScreenWidth(context)
        val screenHeight = AppUtils.getScreenHeight(context)
        val statusBarHeight = ScreenUtils.getStatusBarHeightOrDefault(context)
        val bannerHeight = DisplayUtils.dp2px(context, 0f)

        val width = screenWidth

        // 设置窗口显示在提词器的最下面，高度为屏幕高度的1/3
        val height = screenHeight / 3
        floatParams.width = width
        floatParams.height = height
        floatParams.x = bannerHeight
        floatParams.y = bannerHeight + statusBarHeight
        floatParams.contentWidth = width
        floatParams.screenWidth = screenWidth
        floatParams.screenHeight = screenHeight
        floatParams.statusBarHeight = statusBarHeight
        floatParams.bannerHeight = bannerHeight
        floatParams.maxWidth = screenWidth
        floatParams.maxHeight = height
        floatParams.minWidth = screenWidth
        floatParams.minHeight = height / 2
        floatParams.aspectRatio = 1f

        return floatParams
    }

    /**
     * Docks the panel at the bottom. A leftover view reference is removed first so that two panels
     * are not stacked. The settings listener gets the main view's binding, and background
     * transparency changes are forwarded straight to the main view.
     */
    private fun showBottomSettingsWindow(context: Context) {
        val wParams = WindowManager.LayoutParams()
        wParams.packageName = context.packageName
        wParams.flags = 16680
        wParams.type = windowType
        wParams.format = PixelFormat.RGBA_8888
        wParams.gravity = Gravity.BOTTOM
        wParams.width = bottomSettingsParams.width
        wParams.height = bottomSettingsParams.height
        if (this.bottomSettingsView is View) {
            this.windowManager.removeView(this.bottomSettingsView as View)
        }
        bottomSettingsView = FloatPrompterView2(context, bottomSettingsParams, wParams)
        // Needs the main prompter view to exist; if mainFloatView is null this cast throws outside
        // the try block below and the exception reaches showBottomSettings.
        val mainViewBinding = (mainFloatView as FloatPrompterView).mainViewBinding
        (bottomSettingsView as FloatPrompterView2).setSettingsListener(object : PrompterSettingsListener(mainViewBinding) {

            override fun onDismiss() {
                this@PrompterFloatManager.dismissBottomSettings()
            }

            override fun onBgTransChanged(value: Float) {
                (this@PrompterFloatManager.mainFloatView as FloatPrompterView).setBgTrans(value)
            }

        })
        // Besides closing, this listener handles two commands from the panel: "toHowKeyboard"
        // opens the keyboard tutorial dialog through AppState.repo, and "swKeyboard" switches
        // hardware key control.
        bottomSettingsView!!.setFloatViewListener(object : FloatViewListener {
            override fun onClose() {
                this@PrompterFloatManager.dismissBottomSettings()
            }

            override fun onCommand(command: String, args: String?) {
                when (command) {
                    "toHowKeyboard" -> {
                        AppState.repo.showDialog(this@PrompterFloatManager.context, "url_keyboard_tutorial", "蓝牙按键/键盘控制教程", null)
                    }
                    "swKeyboard" -> {
                        // Only the exact string "true" enables key control; "false", any other
                        // text or null disables it. toggleKeyboard then updates the main window's
                        // focusability.
                        this@PrompterFloatManager.keyboardEnabled = args == "true"
                        this@PrompterFloatManager.toggleKeyboard()
                    }
                }
            }
        })
        try {
            // An addView failure is printed and not rethrown, so showBottomSettings still marks
            // the panel as showing.
            this.windowManager.addView(this.bottomSettingsView as View, wParams)
            // 设置旋转角度
            val angle = (mainFloatView as FloatPrompterView).getRotateAngle()
            // Only a nonzero main-window angle is pushed to the panel. The keyboard switch is
            // synced afterwards so it matches keyboardEnabled.
            if (angle != 0) {
                (bottomSettingsView as FloatPrompterView2).setRotateAngle(angle)
            }
            (bottomSettingsView as FloatPrompterView2).setKeyboard(this.keyboardEnabled)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as showBottomSettings: params are recomputed on each call, and the flag is set
     * only when showCaptureAppsWindow returns without throwing.
     */
    @Synchronized
    fun showCaptureApps(context: Context) {
        try {
            captureAppsParams = createCaptureAppsParams(context)
            showCaptureAppsWindow(context)
            captureAppsShowing = true
        } catch (e: Exception) {
            e.printStackTrace()
            captureAppsShowing = false
        }
    }

    /**
     * Clears the flag before removing the view and drops the reference, so the next show creates a
     * new FloatCaptureView.
     */
    @Synchronized
    fun dismissCaptureApps() {
        if (!captureAppsShowing) {
            TLog.debug(tag, "dismissCaptureAppsWindow false")
            return
        }
        try {
            captureAppsShowing = false
            captureAppsView?.let {
                this.windowManager.removeViewImmediate(it as View)
            }
            captureAppsView = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Here the window itself is MATCH_PARENT by WRAP_CONTENT, and the one-third limit goes into
     * contentHeight and maxHeight instead. Example: screen height 2401 gives 800.33f, truncated to
     * 800, so minHeight is 400.
     */
    private fun createCaptureAppsParams(context: Context): FloatViewParams {
        val floatParams = FloatViewParams()

        val screenWidth = AppUtils.getScreenWidth(context)
        val screenHeight = AppUtils.getScreenHeight(context)
        val statusBarHeight = ScreenUtils.getStatusBarHeightOrDefault(context)
        val bannerHeight = DisplayUtils.dp2px(context, 0f)

        val width = screenWidth

        // 窗口显示在提词器的最下面，高度为屏幕高度的1/3
        val maxAvailableHeight = screenHeight / 3f
        val height = maxAvailableHeight.toInt()
        floatParams.width = WindowManager.LayoutParams.MATCH_PARENT
        floatParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        floatParams.x = bannerHeight
        floatParams.y = bannerHeight + statusBarHeight
        floatParams.contentWidth = width
        floatParams.contentHeight = height
        floatParams.screenWidth = screenWidth
        floatParams.screenHeight = screenHeight
        floatParams.statusBarHeight = statusBarHeight
        floatParams.bannerHeight = bannerHeight
        floatParams.maxWidth = screenWidth
        floatParams.maxHeight = height
        floatParams.minWidth = screenWidth
        floatParams.minHeight = height / 2
        floatParams.aspectRatio = null

        return floatParams
    }

    /**
     * Docked at the bottom, with the window size taken from the params above (MATCH_PARENT by
     * WRAP_CONTENT). The listener handles only close.
     */
    private fun showCaptureAppsWindow(context: Context) {
        val wParams = WindowManager.LayoutParams()
        wParams.packageName = context.packageName
        wParams.flags = 40
        wParams.type = windowType
        wParams.format = PixelFormat.RGBA_8888
        wParams.gravity = Gravity.BOTTOM
        wParams.width = captureAppsParams.width
        wParams.height = captureAppsParams.height
        if (this.captureAppsView is View) {
            this.windowManager.removeView(this.captureAppsView as View)
        }
        captureAppsView = FloatCaptureView(context, captureAppsParams, wParams)
        captureAppsView!!.setFloatViewListener(object : FloatViewListener {
            override fun onClose() {
                this@PrompterFloatManager.dismissCaptureApps()
            }
        })
        try {
            this.windowManager.addView(this.captureAppsView as View, wParams)
            // 设置旋转角度
            val angle = (mainFloatView as FloatPrompterView).getRotateAngle()
            if (angle != 0) {
                (captureAppsView as FloatCaptureView).setRotateAngle(angle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 初始化主悬浮窗参数，优先使用上一次保存的参数
     */
    private fun createMainFloatParams(context: Context): FloatViewParams {
        // Takes geometry from FloatViewManager.INSTANCE.params when present, otherwise from the
        // last saved JSON in preferences, and otherwise from defaults. Screen-derived limits are
        // always recomputed.
        TLog.verbose(tag, "enter initMainFloatViewParams")
        val params = FloatViewParams()
        val screenWidth = AppUtils.getScreenWidth(context)
        val screenHeight = AppUtils.getScreenHeight(context)
        val statusBarHeight = ScreenUtils.getStatusBarHeightOrDefault(context)
        TLog.debug(tag, "screenWidth=$screenWidth,screenHeight=$screenHeight,statusBarHeight=$statusBarHeight")
        FloatViewManager.getActualDimensions()
        FloatViewManager.getDefaultDimensions()

        val bannerHeight = DisplayUtils.dp2px(context, 0f)

        // 默认宽度为屏幕短边，默认高度为宽度的2/3
        val floatWidth: Int = (1.0f * (if (screenWidth <= screenHeight) screenWidth.toFloat() else screenHeight.toFloat())).toInt() + bannerHeight

        // The default width is the screen's short side plus bannerHeight, and the height is two
        // thirds of that. Example: 1080 x 2400 with a bannerHeight of 0 gives width 1080 and
        // height (1080 * 0.6666667).toInt() = 720.
        val floatHeight: Int = (floatWidth * 0.6666667f).toInt()

        // 读取上一次保存的提词器参数
        if(FloatViewManager.INSTANCE.params == null) {
            // Preferences are read only while the in-memory params are null, so within one process
            // the geometry captured at the last dismissal takes precedence over the saved copy.
            val prefs = this.context.getSharedPreferences("wjprompterparam", Context.MODE_PRIVATE)
            val lastParamsJson = prefs.getString("KEY_MAIN_LAST_PARA", null)
            if (lastParamsJson != null) {
                try {
                    // ParamsTypeToken supplies the generic type to Gson. A malformed JSON string
                    // is caught and printed, and the defaults below are used.
                    val type = ParamsTypeToken().type
                    val lastParams = Gson().fromJson<FloatViewParams>(lastParamsJson, type)
                    // A parsed object is adopted only when isConfigured is true; otherwise the
                    // in-memory params stay null.
                    if (lastParams != null && lastParams.isConfigured) {
                        FloatViewManager.INSTANCE.params = lastParams
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // A restored window keeps its saved size, position, content size and rotation, but its
        // aspectRatio is set to null, while the default path sets a ratio of 0.6666667.
        val savedParams = FloatViewManager.INSTANCE.params
        if(savedParams != null) {
            params.width = savedParams.width
            params.height = savedParams.height
            params.x = savedParams.x
            params.y = savedParams.y
            params.contentWidth = savedParams.contentWidth
            params.contentHeight = savedParams.contentHeight
            params.aspectRatio = null
            params.rotation = savedParams.rotation
        } else {
            // The default window sits at the top-start corner, shifted down by the status bar
            // height plus bannerHeight.
            params.width = floatWidth
            params.height = floatHeight
            params.x = bannerHeight
            params.y = bannerHeight + statusBarHeight
            params.contentWidth = floatWidth
            params.contentHeight = floatHeight
            params.aspectRatio = 0.6666667f
            params.rotation = 0
        }

        // These limits come from the current screen even for restored params, so a restored window
        // is bounded by the present display size.
        params.screenWidth = screenWidth
        params.screenHeight = screenHeight
        params.statusBarHeight = statusBarHeight
        params.bannerHeight = bannerHeight
        params.maxWidth = screenWidth
        params.maxHeight = screenHeight
        // The minimum is a square a third of the default width. Example: default width 1080 gives
        // minWidth and minHeight of 360.
        params.minWidth = floatWidth / 3
        params.minHeight = params.minWidth
        return params
    }

    /**
     * refreshText 为 true 时，重新加载提词文本
     */
    private fun initMainFloatWindow(context: Context, refreshText: Boolean = false) {
        // Builds the main window's layout params from mainFloatViewParams. FLAG_NOT_FOCUSABLE is
        // added unless key control is on, so by default the overlay does not take key focus from
        // the app underneath.
        TLog.verbose(tag, "enter initMainFloatWindow")
        val wParams = WindowManager.LayoutParams()
        wParams.packageName = context.packageName
        wParams.flags = 16800
        if (!this.keyboardEnabled) {
            // 不接收按键时窗口不获取焦点
            wParams.flags = wParams.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
        wParams.type = windowType
        wParams.format = PixelFormat.RGBA_8888
        wParams.gravity = Gravity.START or Gravity.TOP
        wParams.width = mainFloatViewParams.width
        wParams.height = mainFloatViewParams.height
        wParams.x = mainFloatViewParams.x
        wParams.y = mainFloatViewParams.y
        // Stored before addView so that toggleKeyboard can later change the flags of this same
        // object.
        mainLayoutParams = wParams
        // The view and its listener are created only once. A retained view keeps the listener from
        // its first creation, and later shows reuse both.
        if (this.mainFloatView == null) {
            this.mainFloatView = FloatPrompterView(context, mainFloatViewParams, wParams)
            this.mainFloatView!!.setFloatViewListener(object : FloatViewListener {
                // Closing from the main window hides it without dropping the view or stopping the
                // service, then closes every secondary window, including the side menu.
                override fun onClose() {
                    TLog.verbose(tag, "MainFloatWindow: enter onClose")
                    this@PrompterFloatManager.dismissMainFloatWindow(false, false)
                    this@PrompterFloatManager.dismissCaptureApps()
                    this@PrompterFloatManager.dismissToastWindow()
                    this@PrompterFloatManager.dismissBottomSettings()
                    this@PrompterFloatManager.dismissSideMenuWindow()
                }

                override fun onMinimize() {
                    this@PrompterFloatManager.onMinimize()
                }

                override fun onBackToActivity() {
                    this@PrompterFloatManager.backToActivity()
                }

                override fun onCommand(command: String, args: String?) {
                    when (command) {
                        "settings" -> {
                            // The settings, capture and script panels are mutually exclusive:
                            // opening any one of them dismisses the other two, and a repeated
                            // command closes the one that is open.
                            if (this@PrompterFloatManager.bottomSettingsShowing) {
                                this@PrompterFloatManager.dismissBottomSettings()
                            } else {
                                showBottomSettings(this@PrompterFloatManager.context)
                                this@PrompterFloatManager.dismissCaptureApps()
                                this@PrompterFloatManager.dismissScriptChooseWindow()
                            }
                        }
                        "capture" -> {
                            if (this@PrompterFloatManager.captureAppsShowing) {
                                this@PrompterFloatManager.dismissCaptureApps()
                            } else {
                                showCaptureApps(this@PrompterFloatManager.context)
                                this@PrompterFloatManager.dismissBottomSettings()
                                this@PrompterFloatManager.dismissScriptChooseWindow()
                            }
                        }
                        "aiDesc" -> if (this@PrompterFloatManager.toastShowing) {
                            this@PrompterFloatManager.dismissToastWindow()
                        } else {
                            this@PrompterFloatManager.showToastMessage(this@PrompterFloatManager.context, "AI提词需要搭配手机遥控器使用，用另一部手机登录该账号后，点击遥控器上的AI按钮即可启用AI提词,AI提词可以在第三方应用上拍摄短视频，让文案跟着语速走，比如，手机原生相机，抖音、快手等。")
                        }
                        "script" -> if (this@PrompterFloatManager.scriptChooseShowing) {
                            this@PrompterFloatManager.dismissScriptChooseWindow()
                        } else {
                            this@PrompterFloatManager.showScriptChoose(this@PrompterFloatManager.context)
                            this@PrompterFloatManager.dismissBottomSettings()
                            this@PrompterFloatManager.dismissCaptureApps()
                        }
                        "remoterDesc" -> if (this@PrompterFloatManager.toastShowing) {
                            this@PrompterFloatManager.dismissToastWindow()
                        } else {
                            this@PrompterFloatManager.showToastMessage(this@PrompterFloatManager.context, "用另一部手机登录该账号后，点击进入遥控器即可。")
                        }
                        "funcStats" -> {
                            // A null args value ends the command with no request. Otherwise the
                            // request's disposable joins disposables, so resetAll can cancel it.
                            if (args == null) {
                                return
                            }
                            this@PrompterFloatManager.getDisposables().add(PrompterRequests.runFunction(args))
                        }
                    }
                }
            })
        }
        // When a retained view is shown again, reloadText refreshes its script before the view is
        // re-added.
        if (refreshText) {
            (this.mainFloatView as FloatPrompterView).mainViewBinding.prompterText.reloadText()
        }
        try {
            TLog.verbose(tag, "MainFloatWindow: addView")
            // Unlike the secondary windows, this failure is rethrown so that showMainFloatWindow
            // can wipe the saved configuration.
            this.windowManager.addView(this.mainFloatView as View, wParams)
            // 按键监听需要窗口获取焦点，所以在添加窗口之后设置
            val mainView = this.mainFloatView as FloatPrompterView
            // Focus and the key listener are set after addView, and every key event on the view
            // goes to onMainKeyEvent.
            mainView.setFocusableInTouchMode(true)
            mainView.requestFocus()
            mainView.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent -> this.onMainKeyEvent(v, keyCode, event) }
        } catch (e: Exception) {
            TLog.verbose(tag, "MainFloatWindow: addView exception")
            e.printStackTrace()
            throw e
        }
    }

    /**
     * 显示主提词悬浮窗，失败时重置保存的提词器配置
     */
    @Synchronized
    fun showMainFloatWindow(context: Context, refreshText: Boolean = false) {
        // Calling this while the window is already showing only reloads the text when asked, and
        // does not re-add the view or register observers a second time.
        TLog.verbose(tag, "enter showMainFloatWindow")
        try {
            if (isMainShowing()) {
                if (refreshText) {
                    (this.mainFloatView as FloatPrompterView).mainViewBinding.prompterText.reloadText()
                }
                return
            }
            // The params must be assigned before initMainFloatWindow, which reads the lateinit
            // mainFloatViewParams.
            mainFloatViewParams = createMainFloatParams(context)
            initMainFloatWindow(context, refreshText)
            setMainShowing(true)
            // The showing flag is set before the client service starts.
            mainFlag = ConnectionManager.initClientService(context)
            // The observers are registered only when the context is a LifecycleService and are
            // tied to that service's lifecycle; with any other context no remote commands or
            // status updates reach the window.
            if (context is LifecycleService) {
                ConnectionManager.statusLiveData.observe(context, mainStateObserver)
                // The last command stays in the LiveData; only the ones that arrive after the window opens act on it.
                ConnectionManager.cmdItemLiveData.value = null
                ConnectionManager.cmdItemLiveData.observe(context, cmdObserver)
            }
        } catch (e: Exception) {
            // On any failure the window is marked hidden, the in-memory params are dropped and
            // clear() removes every key in "wjprompterparam", not just KEY_MAIN_LAST_PARA. The
            // next opening therefore starts from the default geometry.
            TLog.verbose(tag, "enter showMainFloatWindow exception")
            e.printStackTrace()
            setMainShowing(false)
            FloatViewManager.INSTANCE.params = null
            val editor = context.getSharedPreferences("wjprompterparam", Context.MODE_PRIVATE).edit()
            editor.clear()
            editor.apply()
            Toast.makeText(context, "打开悬浮提词失败，已为您重置提词器配置，如有问题请联系客服", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Looks up the key in cmdCodeMap. A mapped key is consumed for both down and up events, but
     * only the down event dispatches a command, so one press gives one command. Unmapped keys
     * return false and pass through.
     */
    private fun onMainKeyEvent(v: View, keyCode: Int, event: KeyEvent): Boolean  {
        val cmd = PrompterUIUtils.cmdCodeMap.get(event.keyCode)
        cmd?.let {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val cmdItem = CmdItem(it, null)
                PrompterUIUtils.acceptCmd(cmdItem, this@PrompterFloatManager.context, (this@PrompterFloatManager.mainFloatView as FloatPrompterView).mainViewBinding, this@PrompterFloatManager)
            }
            return true
        }
        return false
    }

    /**
     * 隐藏主的悬浮窗，并保留相关的参数，等待下次打开
     */
    @Synchronized
    fun dismissMainFloatWindow(resetView: Boolean = false, stopService: Boolean = false) {
        // Even when the window is already hidden, resetView still drops the retained view and
        // detaches the command observer, so a later show builds a fresh view.
        if (!this@PrompterFloatManager.isMainShowing()) {
            TLog.debug(this@PrompterFloatManager.tag, "dismissMainFloatWindow false")
            if (resetView) {
                this@PrompterFloatManager.mainFloatView = null
                ConnectionManager.cmdItemLiveData.removeObserver(this@PrompterFloatManager.cmdObserver)
            }
            return
        }
        try {
            // The flag is cleared first, so a failure during saving or removal still leaves the
            // window marked hidden.
            this@PrompterFloatManager.setMainShowing(false)
            this@PrompterFloatManager.mainFloatView?.let {
                // Scrolling is stopped and the progress saved before the view's params are
                // captured and the view is detached.
                val prompterText = (this@PrompterFloatManager.mainFloatView as FloatPrompterView).mainViewBinding.prompterText
                prompterText.stopScroll()
                (this@PrompterFloatManager.mainFloatView as FloatPrompterView).mainViewBinding.prompterText.saveProgress()
                // 记录当前悬浮窗参数，下次打开时恢复
                FloatViewManager.INSTANCE.params = it.getFVParams()
                // Only configured params are written, as JSON under KEY_MAIN_LAST_PARA, which
                // createMainFloatParams reads back. apply() writes asynchronously.
                val floatParams = FloatViewManager.INSTANCE.params
                // 保存当前提词器参数
                floatParams?.let {
                    if (floatParams.isConfigured) {
                        val prefs = context.getSharedPreferences("wjprompterparam", Context.MODE_PRIVATE)
                        val editor = prefs.edit()
                        editor.putString("KEY_MAIN_LAST_PARA", Gson().toJson(floatParams))
                        editor.apply()
                    }
                }
                // removeViewImmediate detaches the view at once, so the same instance can be added
                // again right away by restoreMainWindow.
                this@PrompterFloatManager.windowManager.removeViewImmediate(this@PrompterFloatManager.mainFloatView as View)
            }
            // Without resetView the FloatPrompterView instance is kept and re-added on the next show,
            // keeping its state.
            if (resetView) {
                // The command observer is detached only on reset. The status observer below is
                // always detached, and showMainFloatWindow registers it again on the next opening.
                this@PrompterFloatManager.mainFloatView = null
                ConnectionManager.cmdItemLiveData.removeObserver(this@PrompterFloatManager.cmdObserver)
            }
            if (this@PrompterFloatManager.context is LifecycleService) {
                ConnectionManager.statusLiveData.removeObserver(this@PrompterFloatManager.mainStateObserver)
            }
            // Stopping the client service is opt-in here; onMinimize and backToActivity keep it
            // running.
            if (stopService) {
                ConnectionManager.destroyClientService()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 切换回原始界面
     */
    fun backToActivity() {
        // Hides the settings panel, the side menu and the main window before launching the
        // activity. Because dismissSideMenuWindow is called with its default, an open side menu
        // also stops the client service.
        TLog.verbose(tag, "backToActivity")
        try {
            this.dismissBottomSettings()
            this.dismissSideMenuWindow()
            this.dismissMainFloatWindow(resetView = false,stopService = false)
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context,
            // and CLEAR_TOP brings an existing instance forward. The saved bundle is reattached,
            // and the record is cleared so that the next return takes the else branch unless an
            // activity is recorded again.
            if(AppState.activityClass != null) { // 记录的界面仍然存在，直接回到该界面
                val targetIntent = Intent(context, AppState.activityClass).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val bundle = AppState.savedBundle
                if (bundle != null) {
                    targetIntent.putExtras(bundle)
                }
                context.startActivity(targetIntent)
                AppState.recordActivity(null)
            } else {
                // 重新启动主界面
                AppState.userInfo.init(context)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 最小化到快捷操作按钮上
     */
    override fun onMinimize() {
        // The main window is dismissed without a reset, so its view and scroll state survive for
        // restoreMainWindow, and the client service keeps running while the side menu is shown.
        TLog.verbose(tag, "MainFloatWindow: enter onMinimize")
        this.dismissMainFloatWindow()
        this.dismissCaptureApps()
        this.dismissToastWindow()
        this.dismissBottomSettings()
        this.showSideMenu(context)
        this.dismissScriptChooseWindow()
    }

    /**
     * 恢复到主提词悬浮窗
     */
    override fun restoreMainWindow() {
        // stopService is false so the connection survives the hand-off; dismissSideMenuWindow's
        // default would destroy the client service.
        this.dismissSideMenuWindow(stopService = false)
        this.showMainFloatWindow(context)
    }

    /**
     * A bottom panel at full width and half the screen height. Example: screen height 2400 gives
     * height 1200 and minHeight 600.
     */
    private fun createScriptChooseParams(context: Context): FloatViewParams {
            val floatParams = FloatViewParams()

            val screenWidth = AppUtils.getScreenWidth(context)
            val screenHeight = AppUtils.getScreenHeight(context)
            val statusBarHeight = ScreenUtils.getStatusBarHeightOrDefault(context)
            val bannerHeight = DisplayUtils.dp2px(context, 0f)

            val width = screenWidth

            // 窗口显示在提词器的最下面，高度为屏幕高度的1/2
            val maxAvailableHeight = screenHeight / 2f
            val height = maxAvailableHeight.toInt()
            floatParams.width = width
            floatParams.height = height
            floatParams.x = bannerHeight
            floatParams.y = bannerHeight + statusBarHeight
            floatParams.contentWidth = width
            floatParams.contentHeight = height
            floatParams.screenWidth = screenWidth
            floatParams.screenHeight = screenHeight
            floatParams.statusBarHeight = statusBarHeight
            floatParams.bannerHeight = bannerHeight
            floatParams.maxWidth = screenWidth
            floatParams.maxHeight = height
            floatParams.minWidth = screenWidth
            floatParams.minHeight = height / 2
            floatParams.aspectRatio = null

            return floatParams
        }


    /**
     * The flag is set only after showScriptChooseWindow returns; that method catches its own
     * addView errors, so the flag is true even if the add failed.
     */
    @Synchronized
    fun showScriptChoose(context: Context) {
        try {
            scriptChooseParams = createScriptChooseParams(context)
            showScriptChooseWindow(context)
            scriptChooseShowing = true
        } catch (e: Exception) {
            e.printStackTrace()
            scriptChooseShowing = false
        }
    }

    /**
     * 显示侧边快捷菜单悬浮窗
     */
    @Synchronized
    fun showSideMenu(context: Context) {
        // The status observer is registered only when the context is a LifecycleService, and
        // dismissSideMenuWindow removes it again.
        try {
            sideMenuParams = createSideMenuParams(context)
            showSideMenuWindow(context)
            setSideMenuShowing(true)
            if (context is LifecycleService) {
                ConnectionManager.statusLiveData.observe(context, sideMenuObserver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setSideMenuShowing(false)
        }
    }

    /**
     * Defaults to stopping the client service, so closing the side menu on its own ends the
     * connection; restoreMainWindow passes false to keep it.
     */
    @Synchronized
    fun dismissSideMenuWindow(stopService: Boolean = true) {
        if (!isSideMenuShowing()) {
            TLog.debug(tag, "dismissSideMenuWindow false")
            return
        }
        try {
            setSideMenuShowing(false)
            sideMenuView?.let {
                windowManager.removeViewImmediate( it as View)
            }
            sideMenuView = null
            if (context is LifecycleService) {
                ConnectionManager.statusLiveData.removeObserver(sideMenuObserver)
            }
            if (stopService) {
                ConnectionManager.destroyClientService()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 以悬浮窗模拟Toast的样式显示消息
     */
    @Synchronized
    fun showToastMessage(context: Context, text: String, para: FlashPara? = null) {
        // Rebuilds the params and replaces any toast already on screen. This overload sets no
        // timer, so the toast stays until it is dismissed.
        try {
            toastParams = createToastParams(context)
            showToastWindow(context, text, para)
            toastShowing = true
        } catch (e: Exception) {
            e.printStackTrace()
            toastShowing = false
        }
    }


    /**
     * The toast is shown on the main thread while the dismiss timer is scheduled here. Disposing
     * the previous timer makes the newest message own the timeout. Example: A shown with 3000 ms,
     * then B 1000 ms later with 3000 ms: A's timer is cancelled, and B closes at 4000 ms from the
     * start instead of being cut off at 3000 ms.
     */
    override fun showToastMessage(text: String, duration: Long, para: FlashPara?) {
        Observable.just(0)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                this.showToastMessage(this.context, text, para)
        }
        // 上一个延时器未结束时，先销毁
        if (timerDisposable != null) {
            if(!timerDisposable!!.isDisposed) {
                timerDisposable!!.dispose()
            }
        }
        timerDisposable = Observable.timer(duration, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 销毁Toast窗口
                this.dismissToastWindow()
            }
    }

    /**
     * Clears the flag before removal and drops the view, so each message builds a new
     * FloatToastView.
     */
    @Synchronized
    fun dismissToastWindow() {
        if (!toastShowing) {
            TLog.debug(tag, "dismissToastWindow false")
            return
        }

        try {
            toastShowing = false
            toastView?.let {
                windowManager.removeViewImmediate( it as View)
            }
            toastView = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same layout as the capture panel, but the content is limited to half the screen height:
     * MATCH_PARENT by WRAP_CONTENT, contentHeight and maxHeight of screenHeight / 2.
     */
    private fun createToastParams(context: Context): FloatViewParams {
        val floatParams = FloatViewParams()

        val screenWidth = AppUtils.getScreenWidth(context)
        val screenHeight = AppUtils.getScreenHeight(context)
        val statusBarHeight = ScreenUtils.getStatusBarHeightOrDefault(context)
        val bannerHeight = DisplayUtils.dp2px(context, 0f)

        val width = screenWidth

        // 窗口显示在提词器的最下面，高度为屏幕高度的1/2
        val maxAvailableHeight = screenHeight / 2f
        val height = maxAvailableHeight.toInt()
        floatParams.width = WindowManager.LayoutParams.MATCH_PARENT
        floatParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        floatParams.x = bannerHeight
        floatParams.y = bannerHeight + statusBarHeight
        floatParams.contentWidth = width
        floatParams.contentHeight = height
        floatParams.screenWidth = screenWidth
        floatParams.screenHeight = screenHeight
        floatParams.statusBarHeight = statusBarHeight
        floatParams.bannerHeight = bannerHeight
        floatParams.maxWidth = screenWidth
        floatParams.maxHeight = height
        floatParams.minWidth = screenWidth
        floatParams.minHeight = height / 2
        floatParams.aspectRatio = null

        return floatParams
    }

    /**
     * Any toast still attached is removed before the new one is built. The text is always set and
     * the FlashPara only when given, and both are set before the view is added.
     */
    private fun showToastWindow(context: Context, message: String, para: FlashPara?) {
        val wParams = WindowManager.LayoutParams()
        wParams.packageName = context.packageName
        wParams.flags = 40
        wParams.type = windowType
        wParams.format = PixelFormat.RGBA_8888
        wParams.gravity = Gravity.BOTTOM
        wParams.width = toastParams.width
        wParams.height = toastParams.height
        if (this.toastView is View) {
            this.windowManager.removeView(this.toastView as View)
        }
        toastView = FloatToastView(context, toastParams, wParams)
        toastView!!.setFloatViewListener(object : FloatViewListener {
            override fun onClose() {
                this@PrompterFloatManager.dismissToastWindow()
            }
        })
        (toastView as FloatToastView).setText(message)
        if (para != null) {
            (toastView as FloatToastView).setPara(para)
        }
        try {
            this.windowManager.addView(this.toastView as View, wParams)
            // 设置旋转角度
            val angle = (mainFloatView as FloatPrompterView).getRotateAngle()
            if (angle != 0) {
                (toastView as FloatToastView).setRotateAngle(angle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The side menu's size is fixed in dp and does not depend on the screen. minWidth and
     * minHeight are a third of the width; for example, if dp2px gives 270 for 90 dp, the minimum
     * is 90 by 90.
     */
    private fun createSideMenuParams(context: Context): FloatViewParams {
        val floatParams = FloatViewParams()

        val screenWidth = AppUtils.getScreenWidth(context)
        val screenHeight = AppUtils.getScreenHeight(context)
        val statusBarHeight = ScreenUtils.getStatusBarHeightOrDefault(context)
        TLog.debug(tag, "screenWidth=$screenWidth,screenHeight=$screenHeight,statusBarHeight=$statusBarHeight")
        val bannerHeight = DisplayUtils.dp2px(context, 0f)
        // 侧边菜单固定大小 90dp x 62dp
        val maxWidth =  DisplayUtils.dp2px(this@PrompterFloatManager.context, 90f)
        val maxHeight = DisplayUtils.dp2px(this@PrompterFloatManager.context, 62f)
        floatParams.width = maxWidth
        floatParams.height = maxHeight
        floatParams.x = bannerHeight
        floatParams.y = bannerHeight + statusBarHeight
        floatParams.contentWidth = maxWidth
        floatParams.screenWidth = screenWidth
        floatParams.screenHeight = screenHeight
        floatParams.statusBarHeight = statusBarHeight
        floatParams.bannerHeight = bannerHeight
        floatParams.maxWidth = maxWidth
        floatParams.maxHeight = maxHeight
        floatParams.minWidth = maxWidth / 3
        floatParams.minHeight = floatParams.minWidth
        floatParams.aspectRatio = 1.0f
        return floatParams
    }

    /**
     * Pinned to the end edge and centred vertically. The width and height are converted from dp
     * again here, not read from sideMenuParams.
     */
    private fun showSideMenuWindow(context: Context) {
        val wParams = WindowManager.LayoutParams()
        wParams.packageName = context.packageName
        wParams.flags = 16672
        if (!this.keyboardEnabled) {
            // 不接收按键时窗口不获取焦点
            wParams.flags = wParams.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
        wParams.type = windowType
        wParams.format = PixelFormat.RGBA_8888
        wParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        wParams.width = DisplayUtils.dp2px(this@PrompterFloatManager.context, 90f)
        wParams.height = DisplayUtils.dp2px(this@PrompterFloatManager.context, 62f)
        if (this.sideMenuView is View) {
            this.windowManager.removeView(this.sideMenuView as View)
        }
        sideMenuView = FloatSideMenuView(context, this.sideMenuParams, wParams)
        // Close and dismiss both stop the client service, and restore hands back to the main
        // window; the other callbacks do nothing.
        val listener = object: FloatViewListener {
            override fun onReset() {

            }

            override fun onClose() {
                this@PrompterFloatManager.dismissSideMenuWindow(true)
            }

            override fun onMinimize() {
            }

            override fun onDismiss() {
                this@PrompterFloatManager.dismissSideMenuWindow(true)
            }

            override fun onRestore() {
                this@PrompterFloatManager.restoreMainWindow()
            }

            override fun onBackToActivity() {
            }

            override fun onFocusChanged() {
            }
        }
        sideMenuView!!.setFloatViewListener(listener)
        try {
            // As with the main window, focus and the key listener are set after addView so that
            // key events can reach onSideMenuKeyEvent.
            this.windowManager.addView(this.sideMenuView as View, wParams)
            // 按键监听需要窗口获取焦点，所以在添加窗口之后设置
            val sideView = sideMenuView as FloatSideMenuView
            sideView.setFocusableInTouchMode(true)
            sideView.requestFocus()
            sideView.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent -> this.onSideMenuKeyEvent(v, keyCode, event) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only KEYCODE_X is handled while minimized, and only if cmdCodeMap maps it. The command runs
     * against the retained main view's binding, which still exists because onMinimize does not
     * reset it.
     */
    private fun onSideMenuKeyEvent(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_X) {
            val cmd = PrompterUIUtils.cmdCodeMap.get(event.keyCode)
            cmd?.let {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    val cmdItem = CmdItem(it, null)
                    PrompterUIUtils.acceptCmd(cmdItem, this@PrompterFloatManager.context, (this@PrompterFloatManager.mainFloatView as FloatPrompterView).mainViewBinding, this@PrompterFloatManager)
                }
                return true
            }
        }

        return false
    }

    /**
     * Every status change refreshes the side menu's start button. When no side menu view exists,
     * null is passed on.
     */
    private var sideMenuObserver = androidx.lifecycle.Observer<Int?> {
        ConnectionManager.updateIndicator((this@PrompterFloatManager.sideMenuView as FloatSideMenuView?)?.viewBtnStart)
    }


    /**
     * A null value, such as the one stored at show time to clear the last command, is skipped, so
     * only commands that arrive later are dispatched to the main view.
     */
    private var cmdObserver =  androidx.lifecycle.Observer<CmdItem?> {
        PrompterUIUtils.acceptCmd(it ?: return@Observer, this@PrompterFloatManager.context, (this@PrompterFloatManager.mainFloatView as FloatPrompterView).mainViewBinding, this@PrompterFloatManager)
    }

    /**
     * Mirrors connection status into the main view's tvStatus, passing null when the main view is
     * gone.
     */
    private var mainStateObserver = androidx.lifecycle.Observer<Int?> {
        ConnectionManager.updateIndicator((this@PrompterFloatManager.mainFloatView as FloatPrompterView?)?.mainViewBinding?.tvStatus)
    }

    /**
     * 销毁界面上的所有窗口浮层
     */
    fun dismissAllWindows(resetView: Boolean) {
        // resetView reaches only the main window and the script chooser, the two views retained
        // between showings. The side menu is closed with its default, which stops the client
        // service.
        TLog.verbose(tag, "enter dismissAllWindow")
        this.dismissMainFloatWindow(resetView, false)
        this.dismissBottomSettings()
        this.dismissCaptureApps()
        this.dismissSideMenuWindow()
        this.dismissToastWindow()
        this.dismissScriptChooseWindow(resetView)
    }

    /**
     * Clearing the composite disposes the pending "funcStats" requests, and the container stays
     * usable. All windows are then closed with their retained views dropped.
     */
    fun resetAll() {
        getDisposables().clear()
        dismissAllWindows(true)
    }


    /**
     * The view and its listener are built only when no chooser is retained. A reused chooser keeps
     * its loaded state, and "chooseItem" reloads the main prompter text.
     */
    private fun showScriptChooseWindow(context: Context) {
        val wParams = WindowManager.LayoutParams()
        wParams.packageName = context.packageName
        wParams.flags = 16680
        wParams.type = windowType
        wParams.format = PixelFormat.RGBA_8888
        wParams.gravity = Gravity.BOTTOM
        wParams.width = scriptChooseParams.width
        wParams.height = scriptChooseParams.height
        if (this.scriptChooseView == null) {
            scriptChooseView = ScriptChooseView(context, scriptChooseParams, wParams)
            scriptChooseView!!.setFloatViewListener(object: FloatViewListener{
                override fun onClose() {
                    this@PrompterFloatManager.dismissScriptChooseWindow(false)
                }

                override fun onCommand(command: String, args: String?) {
                    when(command) {
                        "chooseItem" -> (this@PrompterFloatManager.mainFloatView as FloatPrompterView).mainViewBinding.prompterText.reloadText()
                    }
                }

            })
        }
        // The rotation is applied even when it is 0, so a reused chooser follows the main window's
        // current angle. Failures, including a missing main view, are only printed.
        try {
            this.windowManager.addView(this.scriptChooseView as View, wParams)
            // 设置旋转角度
            val angle = (mainFloatView as FloatPrompterView).getRotateAngle()
            (scriptChooseView as ScriptChooseView).setRotateAngle(angle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun dismissScriptChooseWindow(resetView: Boolean = false) {
        // A reset cancels the chooser's loads and drops it whether or not it is on screen. Without
        // a reset the hidden view is kept for the next show.
        if (!scriptChooseShowing) {
            TLog.debug(tag, "dismissScriptChooseWindow false")
            if (resetView) {
                (scriptChooseView as? ScriptChooseView)?.cancelLoads()
                scriptChooseView = null
            }
            return
        }
        try {
            scriptChooseShowing = false
            scriptChooseView?.let {
                this.windowManager.removeViewImmediate(it as View)
            }
            if (resetView) {
                (scriptChooseView as? ScriptChooseView)?.cancelLoads()
                scriptChooseView = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing before the main window has been laid out. Otherwise it clears or sets
     * FLAG_NOT_FOCUSABLE on the stored params, applies them to the main view and reports the new
     * state in a toast.
     */
    private fun toggleKeyboard() {
        mainLayoutParams?.let {
            if (keyboardEnabled) {
                it.flags = it.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
                windowManager.updateViewLayout(mainFloatView as View, mainLayoutParams)
                Toast.makeText(context, "蓝牙按键/键盘控制已打开", Toast.LENGTH_SHORT).show()
            } else {
                it.flags = it.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                windowManager.updateViewLayout(mainFloatView as View, it)
                Toast.makeText(context, "蓝牙按键/键盘控制已关闭", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Measured through the WindowManager's default display on each call, not taken from AppUtils
     * like the params builders.
     */
    fun getScreenWidth(): Int {
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        return point.x
    }

    fun getScreenHeight(): Int {
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        return point.y
    }

    /**
     * A timer set here is disposed by the next showToastMessage(text, duration, para) call if it
     * is still running.
     */
    fun setTimerDisposable(timerDisposable: Disposable?) {
        this.timerDisposable = timerDisposable
    }

    fun getTimerDisposable(): Disposable? = this.timerDisposable

    /**
     * Minimizes to the side menu when the main window is showing, otherwise hides the side menu
     * without stopping the service and shows the main window.
     */
    override fun toggleMainWindow() {
        if(isMainShowing()) {
            onMinimize()
        } else {
            restoreMainWindow()
        }
    }

}
