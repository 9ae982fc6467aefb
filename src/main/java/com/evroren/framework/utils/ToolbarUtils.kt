/*
 * Sets an AppCompatActivity's Toolbar as its support action bar, placing the title either in a
 * custom TextView or on the toolbar itself, and picks a TabLayout mode by comparing the summed
 * widths of its children with the screen width. Other helpers check whether a package is
 * installed, mask a phone number, and start intents, logging through TLog or toasting through
 * ToastUtils when nothing can handle them. The toolbar helpers look views up by id, so they need
 * the activity's content view to be set first.
 */
package com.evroren.framework.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout

class ToolbarUtils {
    companion object {

        private val tag: String = ToolbarUtils::class.java.simpleName

        fun setupBackToolbar(compatActivity: AppCompatActivity, toolbarId: Int, titleId: Int) {
            setupToolbar(compatActivity, toolbarId, titleId, true)
        }

        /**
         * A titleId above 0 puts the title into that TextView and leaves the toolbar's own title
         * alone; the action bar then shows no home button and no built-in title.
         */
        fun setupToolbarTitle(compatActivity: AppCompatActivity, toolbarId: Int, titleId: Int, title: String) {
            val toolbar = compatActivity.findViewById<View>(toolbarId) as Toolbar
            if (titleId > 0) {
                compatActivity.findViewById<TextView>(titleId).text = title
            } else {
                toolbar.title = title
            }
            compatActivity.setSupportActionBar(toolbar)
            val actionBar: ActionBar? = compatActivity.supportActionBar
            actionBar?.let {
                it.setDisplayHomeAsUpEnabled(false)
                it.setHomeButtonEnabled(false)
                it.setDisplayShowTitleEnabled(false)
            }

        }

        fun setupTitleToolbar(compatActivity: AppCompatActivity, toolbarId: Int, titleId: Int, title: String) {
            setupToolbar(compatActivity, toolbarId, titleId, false, title)
        }


        /**
         * Unlike setupToolbarTitle, a missing title view is tolerated through the safe call. With
         * isBackToolbar true the action bar is only shown; with false it enables the home-as-up
         * button and hides the built-in title.
         */
        private fun setupToolbar(compatActivity: AppCompatActivity, toolbarId: Int, titleId: Int, isBackToolbar: Boolean, title: String? = null) {
            val toolbar = compatActivity.findViewById<View>(toolbarId) as Toolbar
            if (titleId > 0) {
                compatActivity.findViewById<TextView>(titleId)?.text = title
            } else {
                toolbar.title = title
            }
            compatActivity.setSupportActionBar(toolbar)
            val actionBar: ActionBar? = compatActivity.supportActionBar
            actionBar?.let {
                if (isBackToolbar) {
                    it.show()
                } else {
                    it.setDisplayHomeAsUpEnabled(true)
                    it.setHomeButtonEnabled(true)
                    it.setDisplayShowTitleEnabled(false)
                }
            }
        }

        /**
         * getPackageInfo throws NameNotFoundException for an unknown package, which is printed and
         * leaves packageInfo null, so the result is false.
         */
        fun isPackageInstalled(context: Context, packname: String): Boolean {
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = context.packageManager.getPackageInfo(packname, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            if (packageInfo == null) {
                return false
            } else {
                return true
            }
        }

        /**
         * Fixed mode applies when all tabs fit in the screen's pixel width, e.g. 900 px of
         * children on a 1080 px screen; scrollable mode applies when they would overflow it.
         */
        fun adjustTabMode(context: Context, tabLayout: TabLayout) {
            val tabWidth = measureTabsWidth(tabLayout)
            if (tabWidth <= getScreenWidth(context)) {
                tabLayout.tabMode = TabLayout.MODE_FIXED
            } else {
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }
        }

        /**
         * Characters at indices 3 to 6 become '****', so '12345678901' gives '123****8901'. A
         * shorter string has its tail replaced, so '12345' gives '123****', and a string under
         * three characters makes replace throw.
         */
        fun maskMobile(mobile: String): String {
            val sb = StringBuilder(mobile)
            sb.replace(3, 7, "****")
            return sb.toString()
        }

        /**
         * queryIntentActivities with MATCH_DEFAULT_ONLY finds the activities that can take the
         * intent; startActivity runs only when there is at least one, otherwise the intent is
         * logged and false is returned.
         */
        fun startIntentSafely(context: Context, intent: Intent): Boolean {
            val activities = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            val isIntentSafe = activities.size > 0
            if (isIntentSafe) {
                // Assignment replaces any flags the caller set; NEW_TASK lets a non-Activity
                // context start the activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else {
                TLog.error(tag, "Intent is not available! " + intent)
            }
            return isIntentSafe

        }


        /**
         * Launches the component named in cmp directly; if it is not installed, startActivity
         * throws ActivityNotFoundException, which becomes a toast and a false result.
         */
        fun openWeChat(context: Context): Boolean {
            try {
                val intent = Intent()
                val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = cmp
                context.startActivity(intent)
                return true
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showToast(context, 3, "请检查是否已安装微信")

            }

            return false
        }


        fun getScreenWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }


        private fun measureTabsWidth(tabLayout: TabLayout): Int {
            var totalWidth = 0
            for (i in 0 until tabLayout.childCount) {
                val child = tabLayout.getChildAt(i)
                // Zero specs mean MeasureSpec.UNSPECIFIED, so each child reports its natural width
                // regardless of the current layout.
                child.measure(0, 0)
                totalWidth += child.measuredWidth
            }
            return totalWidth
        }


    }
}
