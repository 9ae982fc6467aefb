/*
 * Binds each invitation record to a RecyclerView row, showing the invited friend's formatted
 * mobile number and a status line that depends on how far the friend got. The record's state
 * selects which timestamp to show: creation time for state 0, login time for state 1 and deal time
 * for state 2. State 2 also shows the paid price and the award line. Rows use one view type, and
 * the list ends with the shared no-more footer.
 */
package com.evroren.miniprompter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.framework.adapter.BaseRecyclerAdapter;
import com.evroren.framework.adapter.BaseViewHolder;
import com.evroren.framework.utils.StringUtils;
import com.evroren.framework.utils.TLog;
import com.evroren.miniprompter.R;
import com.evroren.miniprompter.bean.InvitationItemBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class InvitationAdapter extends BaseRecyclerAdapter<InvitationItemBean> {
    private static final String TAG = "q";

    public InvitationAdapter(Context mContext, RecyclerView recyclerView) {
        super(mContext, recyclerView);
        TLog.verbose(TAG, "InvitationItemRecyclerViewAdapter enter");
    }

    /**
     * Returns the whole days from now until endTime, given in milliseconds. Integer division
     * truncates toward zero, so a time 36 hours ahead gives 129,600,000 ms, or 1.5 days, reported
     * as 1. A past time gives zero or a negative count.
     */
    private long remainingDays(long endTime) {
        Calendar cal = Calendar.getInstance();

        long currentTime = cal.getTimeInMillis();
        // calculate the remaining days
        return (endTime - currentTime)/1000/60/60/24;
    }

    @Override
    public void onBindItemViewHolder(final Context mContext, final RecyclerView.ViewHolder holder, final InvitationItemBean bean, int realPosition, int position) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
        // Formats with two fixed decimals, so 12.5 becomes 12.50 and 3 becomes 3.00.
        DecimalFormat doubleFormat = new DecimalFormat("0.00");
        BaseViewHolder baseViewHolder = ((BaseViewHolder) holder);
        TextView txtAwardState = (TextView)baseViewHolder.getView(R.id.tv_award_state);
        // The award line is hidden first so a recycled row never keeps it from an earlier paid
        // item; only state 2 shows it again.
        txtAwardState.setVisibility(View.GONE);
        baseViewHolder.setText2(R.id.tv_user_mobile, StringUtils.formatMobile(bean.getMobile()));
        switch (bean.getState()) {
            case 0:
                baseViewHolder.setText2(R.id.tv_date_time, df.format(new Date(bean.getCreate_time() * 1000L)));
                baseViewHolder.setText2(R.id.tv_pay_state, "好友未登录");
                break;
            case 1:
                baseViewHolder.setText2(R.id.tv_date_time, df.format(new Date(bean.getLogin_time() * 1000L)));
                baseViewHolder.setText2(R.id.tv_pay_state, "好友未支付");
                break;
            case 2:
                baseViewHolder.setText2(R.id.tv_date_time, df.format(new Date(bean.getDeal_time() * 1000L)));
                baseViewHolder.setText2(R.id.tv_pay_state, "好友支付" + doubleFormat.format(bean.getExtra_info().getPrice()) + "元");
                // An award ratio of zero shows the no-qualification text instead of an amount.
                if (bean.getAward_ratio() == 0) {
                    baseViewHolder.setText2(R.id.tv_award_state, "无奖励资格");
                } else {
                    baseViewHolder.setText2(R.id.tv_award_state, "您获得" + doubleFormat.format(bean.getAward()) + "元奖励");
                }
                txtAwardState.setVisibility(View.VISIBLE);
                break;
            // Any other state leaves the date and pay-state texts as the view already had them.
            default:
                break;
        }
    }

    @Override
    public int getFooterLayoutResId() {
        return R.layout.progress_item_no_more;
    }

    @Override
    protected void finalize() {
        try {
            super.finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        TLog.verbose(TAG, "finalize");
    }

    @Override
    public Map<Integer, Integer> getViewTypeLayouts() {
        Map<Integer, Integer> items = new HashMap<>();
        items.put(101, R.layout.item_invitation_view);
        return items;
    }
}
