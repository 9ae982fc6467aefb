/*
 * Fills each grid cell with a user's round avatar, nickname, a description line and a follow
 * button, and derives both texts from the follow_ab and follow_ba codes and from whether
 * currentOpenid is non-blank. getView reuses cells through a ViewHolder kept in the view tag. When
 * the button text comes out as "去关注", getView either hides the button (logged in) or asks the
 * database, on the main dispatcher, whether this car_id and openid were already clicked. Tapping
 * the button opens the profile. Only from "去关注" does it also check privacy through the repository:
 * a private result sets follow_ab to 5 and redraws, otherwise the click is stored and the button
 * becomes "待验证". setDeductAmount only changes the amount shown in the logged-out description.
 */
package com.evroren.miniprompter.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evroren.framework.ui.uiutils.UiUtils
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.R
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.DouyinInfo
import com.evroren.miniprompter.bean.InterFansItem
import com.evroren.miniprompter.data.db.AppDatabase
import com.evroren.miniprompter.data.db.InterFansClickedEntity
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 抖音用户九宫格适配器：显示头像、昵称、关注状态描述和关注按钮
 */

class DouyinBoardedGridViewAdapter(
    private val context: Context,
    private val layoutResId: Int,
    private val interFansItem: InterFansItem,
    private val currentOpenid: String?,
    private val items: MutableList<DouyinInfo>
) :
    ArrayAdapter<DouyinInfo>(context, layoutResId, items) {

    // 扣费金额，用于构建描述文字
    private var deductAmount: Double? = null
    
    /**
     * 设置扣费金额并刷新UI
     * 不重新加载数据，只刷新显示
     */
    fun setDeductAmount(amount: Double) {
        // 更新扣费金额
        deductAmount = amount
        
        // 触发UI刷新，描述文字会在getView中重新生成
        notifyDataSetChanged()
    }

    /**
     * Holds the four child views found once per inflated cell, so a reused cell skips
     * findViewById; the fields stay null until getView fills them.
     */
    class ViewHolder {
        var portrait: ImageView? = null
        var nickname: TextView? = null
        var desc: TextView? = null
        var followButton: Button? = null

    }

    // 根据用户信息对象构建“去关注”按钮文字
    // - 自己（follow_ab==0）："我自己"
    // - follow_ab==1：
    //     - 登录状态：对方也未关注你（follow_ba==1）为"互相未关注"，否则为"未关注TA"
    //     - 未登录："去关注"
    // - 已关注（follow_ab==2）：互相关注（follow_ba==2）为"互相关注"，否则为"已关注"
    // - 未知（follow_ab==3）：登录状态为"未知状态，不扣费"，未登录为"去关注"
    // - 你未公开关注（follow_ab==4）："你未公开关注和粉丝"
    // - 对方私密（follow_ab==5）："对方设置了隐私账号"
    // - 其他情况：登录状态为"---"，未登录为"去关注"
    private fun buildFollowButtonText(info: DouyinInfo): String {
        // The "去关注" results here are what getView and onFollowButtonClick treat as the clickable
        // state, so changing these strings changes which cells get the database lookup and the
        // click handling.
        return when (info.follow_ab) {
            0 -> "我自己"
            1 -> {
                if (!currentOpenid.isNullOrBlank()) {
                    when (info.follow_ba) {
                        1 -> "互相未关注"
                        else -> "未关注TA"
                    }
                } else {
                    "去关注"
                }
            }
            2 -> {
                when (info.follow_ba) {
                    2 -> "互相关注"
                    else -> "已关注"
                }
            }
            3 -> {
                    if (!currentOpenid.isNullOrBlank()) "未知状态，不扣费" else ("去关注")
            }
            4 -> "你未公开关注和粉丝"
            5 -> "对方设置了隐私账号"
            else -> {
                if (!currentOpenid.isNullOrBlank()) "---" else ("去关注")
            }
        }
    }

    // 根据用户信息对象构建“描述”文字，按对方的关注状态（follow_ba）：
    // - 0：空字符串
    // - 1："已通知TA来关注你"
    // - 2："关注了你"
    // - 3："暂未获取到关注状态"
    // - 4："对方未公开关注和粉丝"
    // - 5："我设置了隐私账号"
    // - 其他情况：
    //     - 自己（follow_ab==0）：空字符串
    //     - 登录状态："已通知TA来关注你"
    //     - 未登录："不关注TA，将扣除<amount>元"
    private fun buildFollowStatusText(info: DouyinInfo): String {
        // Codes 0 to 5 of follow_ba are matched before follow_ab is read, so follow_ab 0 with
        // follow_ba 2 still shows "关注了你"; the deduction text appears only for a follow_ba outside
        // 0..5 while logged out.
        return when (info.follow_ba) {
            0 -> ""
            1 -> "已通知TA来关注你"
            2 -> "关注了你"
            5 -> "我设置了隐私账号"
            4 -> "对方未公开关注和粉丝"
            3 -> "暂未获取到关注状态"
            else -> {
                when (info.follow_ab) {
                    0 -> ""
                    else -> {
                        // With deductAmount 1.5 the logged-out text becomes "不关注TA，将扣除1.5元";
                        // before setDeductAmount is called the amount shows as "-".
                        if (!currentOpenid.isNullOrBlank()) {
                            "已通知TA来关注你"
                        } else {
                            // 如果deductAmount为null，显示"-"
                            val amountDisplay = deductAmount?.toString() ?: "-"
                            "不关注TA，将扣除${amountDisplay}元"
                        }
                    }
                }
            }
        }
    }

    /**
     * 头像点击 -> 跳转到抖音主页
     */
    private fun onPortraitClick(info: DouyinInfo?, view: View) {
        // A null item does nothing, so the avatar of a cell built from a null entry ignores taps.
        info?.let {
            AppUIUtils.openDouyinProfile(context, it)
        }
    }

    /**
     * “去关注/待验证” 按钮点击：跳转到对方抖音主页。
     * 按钮为“去关注”时再检查对方是否为隐私账号：是则标记为隐私账号并刷新，
     * 否则记录点击到数据库，并将按钮文本改为“待验证”。
     * @param view 被点击的按钮视图
     */
    private fun onFollowButtonClick(info: DouyinInfo?, holder: ViewHolder, view: View) {
        info?.let {
            // The choice reads the button's current label rather than the follow codes, so it
            // follows whatever getView or an earlier click last wrote; any other label makes the
            // tap do nothing.
            when (holder.followButton!!.text.toString()) {
                "去关注", "待验证" -> {
                    // The profile opens for both labels; for "待验证" nothing else happens.
                    AppUIUtils.openDouyinProfile(context, it)
                    // 只有“去关注”状态才需要检查隐私并记录点击
                    if (holder.followButton!!.text.toString() == "去关注"){
                        // Runs on the main dispatcher, which lets it change the button text and
                        // call notifyDataSetChanged directly.
                        GlobalScope.launch(Dispatchers.Main) {
                            // Stays 0 unless the server answers with code 1, and decides below
                            // whether the click is recorded.
                            var privacy = 0
                            try {
                                val digCode = AppContext.repository!!.checkDyPrivacy(
                                    interFansItem.car_id,
                                    it.openid);
                                var code = digCode.code
                                // Code 1 means a private account: follow_ab 5 makes
                                // buildFollowButtonText return "对方设置了隐私账号" on redraw, and
                                // return@launch skips the database insert.
                                if (code == 1){
                                    privacy = 1
                                    try {
                                        it.follow_ab = 5
                                        notifyDataSetChanged()
                                        return@launch
                                    } catch (e: Exception) {
                                        UiUtils.showError(context, e)
                                    }
                                }
                            } catch (e: Exception) {
                                // A failed check shows an error but leaves privacy at 0, so the
                                // click is still recorded and the label still changes.
                                UiUtils.showError(context, e)
                            }

                            if (privacy == 0) {
                                // This record, keyed by car_id and openid, is what getView's
                                // lookup finds later to show "待验证" again when the cell is rebuilt.
                                val db = AppDatabase.getDatabase(context)
                                db.interFansClickedDao().insert(
                                    InterFansClickedEntity(
                                        null,
                                        interFansItem.car_id,
                                        it.openid,
                                        System.currentTimeMillis()
                                    )
                                )
                                // Only this holder's button is relabelled; no adapter redraw is
                                // triggered here.
                                holder.followButton!!.text = "待验证"
                            }
                        }
                    }
                }
                else -> {

                }
            }
        }
    }


    /**
     * The listeners are set again on every bind, so a reused cell's handlers always refer to the
     * item now at this position.
     */
    override fun getView(
        position: Int,
        view: View?,
        parent: ViewGroup
    ): View {


        val itemView: View
        val holder: ViewHolder
        if (view == null) {
            // Inflation treats the context as an Activity, so the adapter must be built with an
            // Activity context or this cast throws.
            itemView = (context as Activity).layoutInflater.inflate(layoutResId, parent, false)
            holder = ViewHolder().apply {
                portrait = itemView.findViewById(R.id.iv_portrait)
                nickname = itemView.findViewById(R.id.tv_nickname)
                desc = itemView.findViewById(R.id.tv_desc)
                followButton = itemView.findViewById(R.id.btn_to_follow)

            }
            itemView.tag = holder
        } else {
            itemView = view
            holder = view.tag as ViewHolder
        }
        val info = items[position]
        // Only items with an openid get the remote avatar and the nickname; otherwise the bundled
        // default portrait is loaded and the nickname is not set in this branch.
        if (info?.openid != null) {
            Glide.with(context)
                .load(info.headimgurl)
                .circleCrop()
                .into(holder.portrait!!)
            TLog.verbose("DouyinGrid", "item head url is ${info?.headimgurl}")
            holder.nickname!!.text = info.nickname
        } else {
            Glide.with(context)
                .load(R.drawable.ic_default_douyin_portrait)
                .circleCrop()
                .into(holder.portrait!!)
        }

        info?.let {
            // 构建描述文字
            holder.desc!!.text = buildFollowStatusText(info)
            val text = buildFollowButtonText(info)

            // For a "去关注" result the label shown depends on login state and on past clicks, so the
            // computed text is not written directly.
            if (text == "去关注") {
                // 已登录则一律隐藏（不读库）
                if (!currentOpenid.isNullOrBlank() ) {
                    // Logged-in users never see a clickable button in this state; GONE also
                    // removes the button's space from the cell.
                    holder.followButton!!.visibility = View.GONE
                } else {
                    // 已点击过的显示“待验证”，否则显示“去关注”
                    GlobalScope.launch(Dispatchers.Main) {
                        val db = AppDatabase.getDatabase(context)
                        // A stored click for this car_id and openid turns the label into "待验证",
                        // otherwise it stays "去关注".
                        val clicked = db.interFansClickedDao().findByCarIdAndOpenId(interFansItem.car_id, it.openid)
                        if (clicked != null){
                            holder.followButton!!.text = "待验证"
                        } else {
                            holder.followButton!!.text = "去关注"
                        }
                    }

                }
            } else {
                holder.followButton!!.text = text
            }

            // Both clickable labels get the main background, and any other label has its
            // background cleared.
            when (holder.followButton!!.text.toString()) {
                "去关注", "待验证" -> holder.followButton!!.setBackgroundResource(R.drawable.bg_srorect_main)
                else ->  holder.followButton!!.background = null
            }
        }
        // 头像点击 -> 跳转到抖音主页
        holder.portrait!!.setOnClickListener { onPortraitClick(info, it) }

        // 按钮点击
        holder.followButton!!.setOnClickListener { onFollowButtonClick(info, holder, it) }
        return itemView
    }

}
