/*
 * Shows a full-screen, swipeable gallery of images given by URL. onCreate reads the "urls" list
 * and starting "position" from the intent extras and passes the list to ImagePagerAdapter. The
 * adapter builds one PhotoView per page, loads it with Glide and closes the activity when the page
 * is tapped.
 */
package com.evroren.framework.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.evroren.framework.Resources2

class MultiImageViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Resources2.LayoutRes.activity_multi_image_view_pager)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val viewPager = findViewById<View>(Resources2.IdRes.view_pager) as ViewPager
        // With no extras at all, the pager gets no adapter.
        intent.extras?.let {
            // A missing list gives an empty pager, and a missing position defaults to 0.
            val urls = it.getStringArrayList("urls") ?: emptyList<String>()
            val position = it.getInt("position")
            viewPager.adapter = ImagePagerAdapter(this, urls)
            viewPager.currentItem = position
        }
    }

    class ImagePagerAdapter(private val activity: Activity, private val urls: List<String>) : PagerAdapter() {
        /**
         * instantiateItem returns the page view itself as its key, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`
        override fun getCount() = urls.size
        override fun instantiateItem(container: ViewGroup, position: Int): View =
            with(PhotoView(container.context)) {
                Glide.with(activity).load(urls[position]).into(this)
                container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setOnClickListener { activity.finish() }
                this
            }

        /**
         * The key is always the PhotoView added in instantiateItem, so the cast holds.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = container.removeView(`object` as View)
    }
}
