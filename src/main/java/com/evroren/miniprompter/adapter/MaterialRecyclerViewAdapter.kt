/*
 * Binds material entries in a list. Each row shows a formatted date, the entry's text with its
 * link placeholder filled in, a forward count, and a grid of its pictures or a single video. The
 * copy and share buttons first rewrite the placeholder into the entry's text on a background task,
 * post a rebind and then put the text on the clipboard. Sharing then goes through
 * MomentOperationUtils, with a share type chosen by whether the entry has a video. After a share
 * attempt the forward is reported, and on success the row's count goes up by one.
 */
package com.evroren.miniprompter.adapter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.adapter.BaseRecyclerAdapter
import com.evroren.framework.adapter.BaseViewHolder
import com.evroren.framework.adapter.ImageGridViewAdapter
import com.evroren.framework.beans.MediaIdPathUrl
import com.evroren.framework.ui.activity.MultiImageViewActivity
import com.evroren.framework.ui.activity.VideoPlayActivity
import com.evroren.framework.utils.DisplayUtils
import com.evroren.framework.widget.NoScrollGridView
import com.evroren.miniprompter.R
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.MaterialItem
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import com.evroren.miniprompter.utils.MomentOperationUtils
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

/**
 *
 * RecyclerView适配器 - 朋友圈
 */
class MaterialRecyclerViewAdapter(val activity: Activity, rv: RecyclerView) :
    BaseRecyclerAdapter<MaterialItem>(activity, rv) {
    private val TAG = MaterialRecyclerViewAdapter::class.java.simpleName

    override fun getFooterLayoutResId(): Int =
        R.layout.progress_item_no_more

    /**
     * Only one view type is registered, so every item row uses the same layout, keyed by
     * ITEM_VIEW_TYPE_MOMENT_ITEM.
     */
    override fun getViewTypeLayouts(): Map<Int, Int>
        {
            val map = HashMap<Int, Int>()
            map[ITEM_VIEW_TYPE_MOMENT_ITEM] = R.layout.item_material_view
            return map
        }

    /**
     * Returns a new string with every occurrence of the placeholder replaced by the current invite
     * link; the caller decides whether to store it back into the item.
     */
    private fun replaceLinkPlaceholder(item: MaterialItem): String {
        return item.text.replace("{{link}}", UserInfoManager.inviteLink)
    }

    /**
     * Errors are ignored. Only in onNext is the item's counter raised and the given label
     * rewritten, so the shown count and the item change together.
     */
    private fun refreshForwardCount(item: MaterialItem, tv: TextView) {
        AppContext.repository!!.postForwardSuccess(item.material_id)
            .subscribe(object : ApiObserver<Any>() {
                override fun onSubscribe(d: Disposable) {}
                override fun onApiError(e: ApiException) {}
                override fun onNext(o: Any) {
                    item.forward += 1
                    tv.text = "转发次数" + item.forward
                }
            })
    }

    override fun onBindItemViewHolder(
        mContext: Context,
        holder: RecyclerView.ViewHolder,
        bean: MaterialItem,
        position: Int,
        viewType: Int
    ) {
        val format = SimpleDateFormat("MM月dd日 HH:mm")
        val viewHolder = holder as BaseViewHolder
        // update_time is in seconds and the formatter takes milliseconds, so 90 becomes 90000
        // before it is formatted as month, day and time.
        viewHolder.setText2(R.id.tv_date, format.format(bean.update_time * 1000));
        //替换link占位
        val text = if (UserInfoManager.inviteLink.isBlank()) {
            // Without an invite link the placeholder is swapped for a fixed text for display only,
            // and the item keeps its placeholder.
            bean.text.replace("{{link}}", "url.cn/...")
        } else {
            // With a link the item's text is rewritten in place, so later binds and the copy and
            // share paths find no placeholder left.
            bean.text = replaceLinkPlaceholder(bean)
            bean.text
        }

        val tv_forward_count = viewHolder.getView(R.id.tv_forward_count) as TextView
        tv_forward_count.text = "转发次数" + bean.forward

        viewHolder.setText2(R.id.tv_text, text)
        val button_copy_words = viewHolder.getView(R.id.bt_copy_words) as Button
        button_copy_words.setOnClickListener {
            AppUIUtils.runInBackground(activity) {
                // This block runs off the main thread, so the rebind is posted to the UI thread;
                // the text is rewritten before it is copied, so the clipboard gets it with the
                // placeholder replaced.
                bean.text = replaceLinkPlaceholder(bean)
                activity.runOnUiThread { notifyDataSetChanged() }
                // The text goes on the clipboard too, as the share path below copies it.
                val cmb = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("Label", bean.text))
                AppUIUtils.showMessage(activity, bean.text)
            }
            
        }
        val button_forward = viewHolder.getView(R.id.bt_forward) as Button
        val button_friend = viewHolder.getView(R.id.bt_friend) as Button
        val button_download = viewHolder.getView(R.id.bt_download) as Button
        var momentOperationUtils =
            MomentOperationUtils(
                activity,
                viewType,
                bean,
                null
            )
        // The share type passed on depends only on whether the item has a video; the number is
        // handed unchanged to MomentOperationUtils.share.
        button_forward.setOnClickListener {
            if (bean.video != null) {
                showOperationDialog(
                    momentOperationUtils,
                    bean,
                    tv_forward_count,
                    4
                )
            } else {
                showOperationDialog(
                    momentOperationUtils,
                    bean,
                    tv_forward_count,
                    2
                )
            }
        }
        // Same choice as the forward button, with its own pair of share types.
        button_friend.setOnClickListener {
            if (bean.video != null) {
                showOperationDialog(
                    momentOperationUtils,
                    bean,
                    tv_forward_count,
                    6
                )
            } else {
                showOperationDialog(
                    momentOperationUtils,
                    bean,
                    tv_forward_count,
                    5
                )
            }
        }
        // Download passes one share type whatever media the item has.
        button_download.setOnClickListener {
            showOperationDialog(
                momentOperationUtils,
                bean,
                tv_forward_count,
                7
            )
        }

        //设置图片列表
        val gridView = viewHolder.getView(R.id.view_thumbnail) as NoScrollGridView
        val adapter: ImageGridViewAdapter
        if (bean.video != null) {
            val videoUrl = bean.video
            // A video entry gets one grid cell of media kind 2, built from the video data URL and
            // its preview; its pictures, if any, are not shown.
            val mediaList = mutableListOf(MediaIdPathUrl(null, 2, videoUrl!!.data, null, videoUrl!!.preview))
            adapter = ImageGridViewAdapter(mContext, mediaList)
        } else {
            // Each picture URL becomes a cell of kind 1; with no picture list the grid adapter
            // gets null.
            val mediaList = if (bean.pics != null) {
                val list = ArrayList<MediaIdPathUrl>(bean.pics!!.size)
                for (url in bean.pics!!) {
                    list.add(MediaIdPathUrl(null, 1, url, null))
                }
                list
            } else {
                null
            }
            adapter = ImageGridViewAdapter(mContext, mediaList)
        }

        gridView.adapter = adapter
        // The clicked position matters only for pictures. A video entry opens the player with its
        // data URI, while pictures open the viewer on the full URL list at the tapped index.
        gridView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            if (bean.video != null) {
                val uri = Uri.parse(bean.video!!.data)
                val intent = Intent(mContext, VideoPlayActivity::class.java)
                intent.putExtra("uri", uri)
                mContext.startActivity(intent)
            } else {
                val intent_detail = Intent(mContext, MultiImageViewActivity::class.java)
                val bundle = Bundle()
                bundle.putStringArrayList("urls", bean.pics as java.util.ArrayList<String>)
                bundle.putInt("position", position)
                intent_detail.putExtras(bundle)
                mContext.startActivity(intent_detail)
            }
        }


    }

    private fun showOperationDialog(
        momentOperationUtils: MomentOperationUtils,
        item: MaterialItem,
        forwardTv: TextView,
        shareType: Int
    ) {
        // Placeholder replacement and the rebind come first, so the clipboard and the share use
        // the final text.
        AppUIUtils.runInBackground(activity) {
            item.text = replaceLinkPlaceholder(item)
            activity.runOnUiThread { notifyDataSetChanged() }
            // This runs off the main thread, so the messages go through showMessage, which shows them on it.
            if (DisplayUtils.getPackageInfo(activity, "com.tencent.mm") == null) {
                AppUIUtils.showMessage(activity, "请检查是否安装微信")
            } else {
                //复制文字的分享
                if (item.video != null || !item.pics.isNullOrEmpty()) {
                    val cmb = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", item.text))
                    AppUIUtils.showMessage(activity, "文字已经复制到剪贴板")
                    momentOperationUtils.share(shareType)
                    refreshForwardCount(item, forwardTv)
                } else {
                    AppUIUtils.showMessage(activity, "请使用复制文案发送到朋友圈")
                    refreshForwardCount(item, forwardTv)
                }
            }
        }

    }


    companion object {

        private val ITEM_VIEW_TYPE_MOMENT_ITEM = 101
    }
}
