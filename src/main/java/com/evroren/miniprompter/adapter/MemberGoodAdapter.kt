/*
 * Fills member-good list rows from MemberGoodItem beans: name, description, a two-decimal price, a
 * selection-dependent background and an optional tag strip. Rows use the single layout registered
 * for view type 101, and the list ends with the no-more footer layout. The tag strip is rebuilt
 * from scratch on every bind. Four known tag strings get an icon layout, and any other non-empty
 * tag gets a text layout.
 */
package com.evroren.miniprompter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evroren.framework.adapter.BaseRecyclerAdapter
import com.evroren.framework.adapter.BaseViewHolder
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.MemberGoodItem
import java.text.DecimalFormat

/**
 * 会员商品列表适配器
 */
class MemberGoodAdapter(
    mContext: Context,
    recyclerView: RecyclerView?,
) : BaseRecyclerAdapter<MemberGoodItem>(mContext, recyclerView) {

    companion object {
        /**
         * Used only as the log tag for the constructor trace.
         */
        private val TAG6 = MemberGoodAdapter::class.java.simpleName
    }

    init {
        TLog.verbose(TAG6, "GoodBeanRecyclerViewAdapter enter")
    }

    override fun onBindItemViewHolder(
        mContext: Context,
        holder: RecyclerView.ViewHolder,
        bean: MemberGoodItem,
        type: Int,
        position: Int,
    ) {
        val viewHolder = holder as BaseViewHolder
        viewHolder.setText(R.id.tv_good_name, bean.title)
        viewHolder.setText(R.id.tv_good_desc, bean.extra_info.description)
        // A fresh DecimalFormat is built per bind, and the pattern always prints two decimals
        // after the currency sign, so a price of 3 shows as ￥3.00 and 12.5 as ￥12.50.
        viewHolder.setText(R.id.tv_good_price, DecimalFormat("￥0.00").format(bean.price))
        val rlView = viewHolder.getView<RelativeLayout>(R.id.rl_view)
        // Both branches set a background, so a recycled row never keeps the previous bean's
        // highlight.
        if (bean.isSelected) {
            rlView.setBackgroundResource(R.drawable.bg_rorect_alpha_main_focus)
        } else {
            rlView.setBackgroundResource(R.drawable.bg_rorect_alpha_main_normal)
        }
        val tagView = viewHolder.getView<LinearLayout>(R.id.view_tags)
        // Cleared first because the holder is reused; without this, each bind would append another
        // tag to the ones left by earlier beans.
        tagView.removeAllViews()
        val tag = bean.extra_info?.tag
        // A null or empty tag leaves the strip empty.
        if (tag != null && tag.length>0) {
            when(tag) {
                "新用户专享" -> {
                    val view = LayoutInflater.from(mContext).inflate(R.layout.item_good_tag_icon, null) as LinearLayout
                    val iconView = view.findViewById<ImageView>(R.id.tag)
                    Glide.with(mContext).load(R.drawable.ic_tag_newer).into(iconView)
                    tagView.addView(view)
                }
                "体验" -> {
                    val view = LayoutInflater.from(mContext).inflate(R.layout.item_good_tag_icon, null) as LinearLayout
                    val iconView = view.findViewById<ImageView>(R.id.tag)
                    Glide.with(mContext).load(R.drawable.ic_tag_try).into(iconView)
                    tagView.addView(view)
                }
                "推荐" -> {
                    val view = LayoutInflater.from(mContext).inflate(R.layout.item_good_tag_icon, null) as LinearLayout
                    val iconView = view.findViewById<ImageView>(R.id.tag)
                    Glide.with(mContext).load(R.drawable.ic_tag_recommend).into(iconView)
                    tagView.addView(view)
                }
                "超值" -> {
                    val view = LayoutInflater.from(mContext).inflate(R.layout.item_good_tag_icon, null) as LinearLayout
                    val iconView = view.findViewById<ImageView>(R.id.tag)
                    Glide.with(mContext).load(R.drawable.ic_tag_super_value).into(iconView)
                    tagView.addView(view)
                }
                else -> {
                    val view = LayoutInflater.from(mContext).inflate(R.layout.item_good_tag, null) as LinearLayout
                    val iconView = view.findViewById<TextView>(R.id.tag)
                    iconView.text = tag
                    tagView.addView(view)
                }
            }
        }
    }

    override fun getViewTypeLayouts(): Map<Int, Int> {
        // Only view type 101 is mapped, to the good row layout.
        val viewTypeMap: MutableMap<Int, Int> = HashMap()
        viewTypeMap[101] = R.layout.item_goodview_list
        return viewTypeMap
    }

    override fun getFooterLayoutResId(): Int {
        return R.layout.progress_item_no_more
    }
}
