/*
 * Binds each activation record to a RecyclerView row in a list built on BaseRecyclerAdapter. Each
 * row shows the record's title, its code behind a label and the time it was activated. Rows use a
 * single view type, and the list ends with the shared no-more footer.
 */
package com.evroren.miniprompter.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.framework.adapter.BaseRecyclerAdapter;
import com.evroren.framework.adapter.BaseViewHolder;
import com.evroren.framework.utils.TLog;
import com.evroren.miniprompter.R;
import com.evroren.miniprompter.bean.ActivationItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ActivationAdapter extends BaseRecyclerAdapter<ActivationItem> {
    private static final String TAG = "a";

    public ActivationAdapter(Context mContext, RecyclerView recyclerView) {
        super(mContext, recyclerView);
        TLog.verbose(TAG, "GoodBeanRecyclerViewAdapter enter");
    }

    @Override
    public void onBindItemViewHolder(final Context mContext, final RecyclerView.ViewHolder holder, final ActivationItem bean, int realPosition, int position) {
        BaseViewHolder baseViewHolder = ((BaseViewHolder) holder);
        // The pattern puts the time on the first line and the date on the second, split by the
        // newline.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss\nyyyy-MM-dd");//设置日期格式

        // 设置 tv_activation_name 的文本
        baseViewHolder.setText2(R.id.tv_activation_name, bean.getExtra_info().getTitle());

        baseViewHolder.setText2(R.id.tv_activation_code, "激活码：" + bean.getCode());
        // Activation time is in seconds, and the 1000L factor converts it to milliseconds in long
        // arithmetic, so 1,700,000,000 becomes 1,700,000,000,000 ms instead of overflowing an int.
        baseViewHolder.setText2(R.id.tv_time, df.format(new Date(bean.getActive_time() * 1000L)));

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
        // Only view type key 101 is registered, and it maps to the activation row layout.
        items.put(101, R.layout.item_activation_view);
        return items;
    }
}
