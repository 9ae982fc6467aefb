/*
 * Data-binding adapters that load images through loadInto (circle-cropped for avatars), attach a
 * click listener that drops rapid repeat taps, and give a RecyclerView a non-reversed
 * LinearLayoutManager. The click throttle stores its last-click time on the view itself through
 * getLastClickTime and setLastClickTime.
 */
@file:JvmName("ViewBindingKt")

package com.evroren.miniprompter.binding

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evroren.miniprompter.ext.getLastClickTime
import com.evroren.miniprompter.ext.setLastClickTime
import com.evroren.miniprompter.utils.loadInto

@BindingAdapter(value = ["bindAvatar"])
fun bindAvatar(view: ImageView, url: String) {
    view.loadInto(url, circleCrop = true)
}

@BindingAdapter(
    value = ["bindClick"]
)
fun bindClick(view: View, clickHandler: ViewClickListener) {
    view.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            val difference = now - view.getLastClickTime()
            // ignore repeated clicks within 800 ms, except on checkable views
            if (difference > 800L || view is Checkable) {
                // The time is saved only for accepted clicks, so a tap 500 ms after an accepted
                // one is dropped, and a tap at 900 ms still fires.
                view.setLastClickTime(now)
                clickHandler.onClick(view)
            }
        }
    })
}

@BindingAdapter(value = ["bindImage"])
fun bindImage(view: ImageView, url: String) {
    view.loadInto(url)
}

@BindingAdapter(
    value = ["bindLinearLayoutManager"]
)
fun bindLinearLayoutManager(recyclerView: RecyclerView, orientation: Int) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, orientation, false)
}
