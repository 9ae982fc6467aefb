package com.evroren.framework.base

import android.content.Intent
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.evroren.framework.ui.fragment.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackFragmentActivityTest {

    private fun start(intent: Intent): BackFragmentActivity =
        Robolectric.buildActivity(BackFragmentActivity::class.java, intent).setup().get()

    @Test
    fun showsTheNamedFragmentWithTitleAndExtrasAsArguments() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BackFragmentActivity::class.java)
            .putExtra("fragmentClassName", WebViewFragment::class.java.name)
            .putExtra("hideTitle", false)
            .putExtra("title", "文案列表")
            .putExtra("url", "about:blank")
        val activity = start(intent)
        val fragment = activity.currentFragment()
        assertTrue(fragment is WebViewFragment)
        assertEquals("about:blank", fragment!!.requireArguments().getString("url"))
        assertEquals("文案列表", activity.supportActionBar!!.title)
    }

    @Test
    fun showsARegisteredFragmentOnceAndHidesTheTitle() {
        val fragment = Fragment()
        val key = BackFragmentActivity.registerFragment(fragment)
        val intent = Intent(RuntimeEnvironment.getApplication(), BackFragmentActivity::class.java)
            .putExtra("fragmentKey", key).putExtra("hideTitle", true)
        val activity = start(intent)
        assertSame(fragment, activity.currentFragment())
        assertTrue(!activity.supportActionBar!!.isShowing)
        // The key is used up: a second start shows nothing.
        assertEquals(null, start(intent).currentFragment())
    }
}
