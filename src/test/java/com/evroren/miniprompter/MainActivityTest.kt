/*
 * A startup smoke test. StartProgram.start launches MainActivity; the test then checks the
 * Application class, the repository it builds, the four bottom-navigation tabs with their titles,
 * the pager's page count, and that the home fragment is attached.
 */
package com.evroren.miniprompter

import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.ui.fragment.HomeFragment
import com.evroren.miniprompter.utils.PermissionHelper
import com.evroren.prompter.manager.AppState
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @Test
    fun startsTheProgramOnTheMainScreenWithItsTabs() {
        val activity = StartProgram.start()
        assertTrue(RuntimeEnvironment.getApplication() is AppContext)
        assertNotNull(AppContext.repository)
        // assertSame checks identity: AppState.userInfo must be the PermissionHelper object
        // itself, not an equal copy.
        assertSame(PermissionHelper, AppState.userInfo)
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertEquals(listOf("首页", "会员", "收益", "我的"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        // The pager must have one page per navigation item, four in all.
        assertEquals(4, activity.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        assertTrue(activity.supportFragmentManager.fragments.any { it is HomeFragment })
    }
}
