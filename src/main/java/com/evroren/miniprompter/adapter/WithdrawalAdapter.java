/*
 * Binds each withdrawal record to a RecyclerView row, showing its creation date and time in
 * separate views, the amount, and a status label. The label's text and color come from the
 * record's string state. Rejected and failed payouts also show the message carried in the record's
 * extra info, while the other states hide it. Rows use one view type, and the list ends with the
 * shared no-more footer.
 */
package com.evroren.miniprompter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.framework.adapter.BaseRecyclerAdapter;
import com.evroren.framework.adapter.BaseViewHolder;
import com.evroren.framework.utils.TLog;
import com.evroren.miniprompter.R;
import com.evroren.miniprompter.bean.WithDrawalsItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WithdrawalAdapter extends BaseRecyclerAdapter<WithDrawalsItemBean> {
    private static final String TAG = "u0";

    public WithdrawalAdapter(Context mContext, RecyclerView recyclerView) {
        super(mContext, recyclerView);
        TLog.verbose(TAG, "GoodBeanRecyclerViewAdapter enter");
    }

    @Override
    public void onBindItemViewHolder(final Context mContext, final RecyclerView.ViewHolder holder, final WithDrawalsItemBean bean, int realPosition, int position) {
        SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");//设置日期格式
        BaseViewHolder baseViewHolder = ((BaseViewHolder) holder);
        // create_time is in seconds and is multiplied by 1000L in long arithmetic to give
        // milliseconds for Date; both views format the same instant.
        baseViewHolder.setText2(R.id.tv_date, sdfDay.format(new Date(bean.getCreate_time() * 1000L)));
        baseViewHolder.setText2(R.id.tv_time, sdfTime.format(new Date(bean.getCreate_time() * 1000L)));
        // Concatenating with an empty string turns the amount into its string form.
        baseViewHolder.setText2(R.id.tv_money, bean.getAmount() + "");
        TextView txtState = (TextView)baseViewHolder.getView(R.id.tv_state);
        TextView txtDesc = (TextView)baseViewHolder.getView(R.id.tv_desc);

        // With no state, the status and description views are left as they were, because a switch
        // on a null String would throw a NullPointerException.
        if (bean.getState() == null) {
            return;
        }
        switch (bean.getState()) {
            case "tobeapproved":
                txtState.setText("待审核");
                txtState.setTextColor(0xFFFF9800);
                // Pending states hide the description so a recycled row does not keep an earlier
                // rejection message.
                txtDesc.setVisibility(View.GONE);
                break;
            case "tobepaid":
                txtState.setText("待支付");
                txtState.setTextColor(0xFFFF9800);
                txtDesc.setVisibility(View.GONE);
                break;
            case "completed":
                txtState.setText("已支付");
                txtState.setTextColor(0xFF259B24);
                txtDesc.setVisibility(View.GONE);
                break;
            case "unapproved":
                txtState.setText("审核不通过");
                txtState.setTextColor(0xFFE51C23);
                txtDesc.setVisibility(View.VISIBLE);
                // Rejected and failed states show the description, filled with the message from
                // extra info.
                txtDesc.setText(bean.getExtra_info().getMessage());
                break;
            case "paidfailed":
                txtState.setText("支付失败");
                txtState.setTextColor(0xFFE51C23);
                txtDesc.setVisibility(View.VISIBLE);
                txtDesc.setText(bean.getExtra_info().getMessage());
                break;
            // An unknown state string changes nothing on the row.
            default:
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
        items.put(101, R.layout.item_withdrawals_view);
        return items;
    }
}
