/*
 * Data-binding adapters that show or hide a countdown from an InterFansItem's expiry, format a
 * millisecond timestamp as a Chinese date string, and lay out up to eight overlapping circular
 * avatars. They keep no state of their own. A null item or timestamp leaves the view untouched,
 * while a null or empty user list clears the container. expire_time is treated as seconds and
 * scaled by 1000 before it is compared with System.currentTimeMillis.
 */
@file:JvmName("InterFansViewBinding")

package com.evroren.miniprompter.binding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig
import com.evroren.framework.utils.DisplayUtils
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.DouyinInfo
import com.evroren.miniprompter.bean.InterFansItem
import com.evroren.miniprompter.utils.loadInto
import java.text.SimpleDateFormat
import java.util.Locale

private val TAG = "InterFansViewBinding"

@BindingAdapter("bindCountDown")
fun bindCountDown(root: View, item: InterFansItem?) {
    if (item == null) {
        return
    }
    // An item in a car keeps its countdown in any state except "finish", while any other item
    // keeps it only while "waiting"; either way the expiry must still lie in the future.
    val validCountDownState = if (item.in_car) {
        item.state != "finish" && item.expire_time * 1000L > System.currentTimeMillis()
    } else {
        item.state == "waiting" && item.expire_time * 1000L > System.currentTimeMillis()
    }

    if (!validCountDownState) {
        root.setVisibility(View.GONE)
        return
    }

    val countDownView: CountdownView = root.findViewById(R.id.view_countdown) ?: return

    TLog.verbose(TAG, "ex is ${item.expire_time}")
    if (item.expire_time <= 0) {
        root.setVisibility(View.GONE);
        return
    }
    root.setVisibility(View.VISIBLE);
    // rest is the number of milliseconds left; for example, an expire_time of 1,000,100 with now
    // at 1,000,000,000 ms gives 100,000 ms, which shows as 1 min 40 s without a day field.
    val rest = item.expire_time * 1000L - System.currentTimeMillis()
    if (rest > 0) {
        // the day field is shown only when more than one day is left
        if (rest > 86400000) {
            countDownView.dynamicShow(
                DynamicConfig.Builder()
                    .setShowDay(true)
                    .setSuffixDay("天")
                    .setShowHour(true)
                    .setSuffixHour(":")
                    .setShowMinute(true)
                    .setSuffixMinute(":")
                    .setShowSecond(true)
                    .setSuffixSecond(null)
                    .build()
            )
        } else {
            countDownView.dynamicShow(
                DynamicConfig.Builder()
                    .setShowDay(false)
                    .setSuffixDay("天")
                    .setShowHour(true)
                    .setSuffixHour(":")
                    .setShowMinute(true)
                    .setSuffixMinute(":")
                    .setShowSecond(true)
                    .setSuffixSecond(null)
                    .build()
            )
        }
        // When the countdown reaches zero, the listener hides the whole root view and not just the
        // countdown.
        countDownView.start(rest)
        countDownView.setOnCountdownEndListener { cv ->
            root.setVisibility(View.GONE);
        }
    }
}

@BindingAdapter(value = ["bindingDateTime"])
fun bindDateTime(textView: TextView, datetime: Long?) {
    if (datetime == null) return
    // datetime is read as epoch milliseconds and formatted in the device's default time zone.
    val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
    val dateStr = simpleDateFormat.format(datetime)
    textView.text = dateStr
}

@BindingAdapter(
    value = ["bindUserList"]
)
fun bindUserList(rootContainer: RelativeLayout, list: List<DouyinInfo>?) {
    if (list.isNullOrEmpty()) {
        rootContainer.removeAllViews()
        return
    }
    var i = 0
    var offset = 0
    val totalUsers = list.count()
    // Only the first eight users get an avatar, and the rest of the list is ignored.
    val displayCntUser = if (totalUsers > 8) 8 else totalUsers
    // Clearing first keeps a re-bind from stacking new avatars on top of the old ones.
    rootContainer.removeAllViews()
    while (i < displayCntUser) {
        val imageView = ImageView(rootContainer.context)
        imageView.loadInto(list[i].headimgurl, circleCrop = true)
        val lp = RelativeLayout.LayoutParams(
            DisplayUtils.dpToPx(rootContainer.context, 20F),
            DisplayUtils.dpToPx(rootContainer.context, 20F)
        )
        // Each 20 dp avatar starts 15 dp to the right of the previous one, so neighbours overlap
        // by 5 dp; eight avatars span 105 + 20 = 125 dp.
        lp.setMargins(DisplayUtils.dpToPx(rootContainer.context, offset.toFloat()), 0, 0, 0)
        rootContainer.addView(imageView, lp)
        offset += 15
        i++
    }
}
