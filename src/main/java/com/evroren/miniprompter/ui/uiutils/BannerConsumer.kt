/*
 * Shows or hides a banner view depending on whether an Rx stream delivers any banner entries, and
 * binds non-empty results with an adapter that loads each entry's picture through Glide. accept
 * forwards to showBanners, so the class works as an Rx Consumer or can be called directly.
 * AppUIUtils.bindBanner does the binding and receives the activity and the optional
 * CompositeDisposable along with the adapter.
 */
package com.evroren.miniprompter.ui.uiutils

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.evroren.framework.beans.ListWrapper
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.BannerBean
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

internal class BannerConsumer(
    private val banner: BGABanner,
    private val activity: Activity,
    private val disposable: CompositeDisposable?
) : Consumer<ListWrapper<BannerBean>> {

    override fun accept(data: ListWrapper<BannerBean>) {
        showBanners(data)
    }

    fun showBanners(data: ListWrapper<BannerBean>) {
        TLog.verbose("WeAssistAppUIUtils", "onNext - ${data.list?.size}")
        // A null list and an empty list both count as no data, so the banner is hidden.
        if (!data.list.isNullOrEmpty()) {
            banner.visibility = View.VISIBLE
            val adapter =
                BGABanner.Adapter<View, Any?> { banner: BGABanner?, itemView: View?, model: Any?, position: Int ->
                    loadBannerImage(activity, banner, itemView, model, position)
                }
            AppUIUtils.bindBanner(activity, banner, adapter, data, disposable)
        } else {
            banner.visibility = View.GONE
        }
    }

    private fun loadBannerImage(
        activity: Activity,
        banner: BGABanner?,
        view: View?,
        model: Any?,
        position: Int
    ) {
        // Models must be BannerBean or null, and item views must be ImageView, or these casts
        // throw. Items without a non-blank pic_url are skipped and their view is left untouched.
        val bannerBean = model as BannerBean?
        val options = RequestOptions()
        options.placeholder(R.drawable.loading)
        if (bannerBean?.pic_url != null && bannerBean.pic_url.isNotBlank()) {
            val requestManager: RequestManager = Glide.with(activity)
            val requestBuilder: RequestBuilder<Drawable> =
                requestManager.load(bannerBean.pic_url).apply(options)
            requestBuilder.into((view as ImageView))
        }
    }

}
