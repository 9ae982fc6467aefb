/*
 * The companion keeps the one running MainActivity, so every test that calls start ends the
 * previous program the same way. The tab and texts helpers let other tests switch tabs and read
 * what is on screen. run relies on this order: the server is started before start, the looper is
 * pumped before texts are read, and a final layout pass happens before drawing.
 */
package com.evroren.miniprompter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import stubserver.TestLogIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The start command's host part (`./start`): starts the stand-in server, then Robolectric makes the Application from the
 * manifest, then the launcher is created, started and resumed; prints the visible texts and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun run() {
        // Started before the activity, so the activity's first requests find the server listening.
        val server = TestLogIn.startServer()
        val activity = start()
        // Lets the app's requests to the stub server come back and reach the screen.
        repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        // The decor view holds the whole window, so both the text walk and the picture cover every
        // screen element.
        val root = activity.window.decorView
        texts(root).forEach { println(it) }
        // A last layout pass, so the pages that arrived meanwhile are placed before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        // The bitmap takes the decor view's laid-out size; a window of zero width or height would
        // make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/main-screen.png")
        // PNG is lossless, so the quality value 100 has no effect; use closes the file stream even
        // if compress throws.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("window: ${png.absolutePath}")
        server.stop()
    }

    companion object {
        /**
         * The controller of the program started last, or null until the first start.
         */
        private var running: ActivityController<MainActivity>? = null

        /** Starts the program; one runs at a time, so an earlier test's program is ended first. */
        fun start(): MainActivity {
            // Its screens hold registrations on the app-wide RxBus, which outlive a test.
            running?.let { runCatching { it.pause().stop().destroy() } }
            // A new program is a new process: FileProvider's static cache still holds the last test's app folder.
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            // visible attaches the window, so views get a size and isShown can be true; texts and
            // drawing both need that.
            running = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible()
            return running!!.get()
        }

        /** Shows the main screen's tab at index (0 home, 1 VIP, 2 income, 3 my) and returns its view. */
        inline fun <reified T : Fragment> tab(main: MainActivity, index: Int): View {
            // With smoothScroll false the switch happens at once, so there is no animation to wait
            // through before the fragment is created.
            main.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index, false)
            // Waits until a fragment of type T is attached, since the pager adds it after the
            // switch.
            TestLogIn.idleUntil { main.supportFragmentManager.fragments.any { it is T } }
            // requireView throws if T's view has not been created yet.
            return main.supportFragmentManager.fragments.first { it is T }.requireView()
        }

        /**
         * Walks the tree depth first in child order and returns the non-blank text of every shown
         * TextView; buttons and EditTexts count, since they extend TextView, and a hidden group
         * hides all of its children.
         */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
