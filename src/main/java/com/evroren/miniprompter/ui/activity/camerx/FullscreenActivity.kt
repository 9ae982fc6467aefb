package com.evroren.miniprompter.ui.activity.camerx

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity

/**
 * Full-screen activity that hides the system UI (status bar and
 * navigation bar) shortly after it resumes.
 */
open class FullscreenActivity : AppCompatActivity() {


    /**
     * Hides the status and navigation bars in sticky immersive mode.
     */
    private fun hideSystemUi() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate, which may install the content
        // view; requesting them afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY)
        super.onCreate(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
        // Hiding is posted 500 ms after resume so it runs once the window is attached and visible.
        window.decorView.postDelayed({
            hideSystemUi()
        }, 500)
    }

}
