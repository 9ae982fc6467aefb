/*
 * Plays one video full screen, taken from the "uri" Parcelable extra. onCreate finds the VideoView
 * and wires its listeners: any touch closes the activity, and an error shows an alert whose button
 * closes it. A wait dialog shown before start is dismissed once rendering starts or buffering
 * ends. onPause and onResume pause and restart playback.
 */
package com.evroren.framework.ui.activity

import android.app.AlertDialog
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.evroren.framework.Resources2
import com.evroren.framework.ui.dialog.WaitDialogFragment2
import com.evroren.framework.utils.TLog

class VideoPlayActivity : AppCompatActivity() {
    private val TAG = VideoPlayActivity::class.java.simpleName
    private var mDialog: WaitDialogFragment2? = null

    lateinit var vvVideo: VideoView

    private fun initViews() {
        vvVideo = findViewById(Resources2.IdRes.vv_video)
    }

    private fun setupPlayer() {
        // 设置屏幕点击关闭本窗口
        vvVideo.setOnTouchListener(View.OnTouchListener { v, event ->
            finish()
            true
        })

        // 播放结束后循环播放
        vvVideo.setOnCompletionListener(MediaPlayer.OnCompletionListener { mp ->
            if (mp.currentPosition > 0) {
                mp.start()
                mp.setLooping(true)
            } else {
                dismissWaitDialog()
            }
        })

        // 准备播放视频
        vvVideo.setOnInfoListener(MediaPlayer.OnInfoListener { mp, what, extra ->
            TLog.verbose(TAG, "what is $what")
            when (what) {
                // 视频正常播放
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> dismissWaitDialog()
                //开始缓冲
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                }
                //缓冲结束
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> dismissWaitDialog()
            }
            true
        })

        // 如果由于某种原因播放出错，关闭当前窗口
        vvVideo.setOnErrorListener(MediaPlayer.OnErrorListener { mp, what, extra ->
            AlertDialog.Builder(this)
                .setMessage("视频无法播放")
                .setPositiveButton("确定") { dialog, which ->
                    this@VideoPlayActivity.finish()
                }
                .show()
            // Returning true keeps VideoView from showing its own error dialog.
            true
        })

        var data = intent.getParcelableExtra<Uri>("uri")
        // Without a uri nothing loads and no wait dialog appears.
        if (data != null) {
            vvVideo.setVideoURI(data)
            showWaitDialog("正在加载，请稍后...")
            vvVideo.start()
        }
    }

    fun dismissWaitDialog() {
        // The field is cleared before dismissing, so a later showWaitDialog builds a new fragment;
        // any exception from dismiss is printed and ignored.
        mDialog?.let {
            mDialog = null
            try {
                it.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showWaitDialog(message: String): WaitDialogFragment2 {
        var dialog: WaitDialogFragment2? = null
        // A held fragment is reused rather than replaced.
        if (mDialog == null) {
            mDialog = WaitDialogFragment2()
        }
        dialog = mDialog!!
        dialog.show(fragmentManager, "TransWaitDialogFragment")
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Resources2.LayoutRes.activity_video_play)
        // 设置全屏显示
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        initViews()
        setupPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        vvVideo.pause()
        super.onPause()
    }

    override fun onResume() {
        // On first launch this starts playback again right after setupPlayer has started it.
        vvVideo.start()
        super.onResume()
    }
}
