/*
 * Feeds a ListView of activation codes, where each row shows the code, a state label and a copy
 * button. The adapter shares one set of already-copied codes with its caller. getView reads that
 * set to label unused codes as copied. When the button is pressed, copyCode adds the code to the
 * set, puts it on the clipboard and saves the set with a timestamp in the miniprompter
 * preferences. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.evroren.miniprompter.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.evroren.framework.utils.ToastUtils;
import com.evroren.miniprompter.R;
import com.evroren.miniprompter.bean.ActivationItem;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivationCodeAdapter2 extends BaseAdapter {

    private Context context;
    private List<ActivationItem> items;
    /**
     * Holds the codes the user has copied. The caller's set is used directly, so additions made
     * here are visible to the caller, and a null argument is replaced by an empty set.
     */
    private Set<String> copiedCodes;
    private LayoutInflater inflater;

    static public class ViewHolder {
        public TextView codeText;
        public TextView stateText;
        public TextView copyText;
        public Button copyButton;
    }

    public ActivationCodeAdapter2(Context context, List<ActivationItem> items, Set<String> copiedCodes) {
        this.context = context;
        this.items = items;
        this.copiedCodes = copiedCodes;
        if (copiedCodes == null) {
            this.copiedCodes = new HashSet<String>();
        }
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * This is a linear scan using equals, so a null code never matches because equals(null) is
     * false.
     */
    private boolean isCopied(String code) {
        for (String c : copiedCodes) {
            if (c.equals(code)) {
                return true;
            }
        }
        return false;
    }

    private void copyCode(ViewHolder holder, ActivationItem item, View v) {
        // Marks the row as copied at once, without waiting for the list to rebind.
        holder.stateText.setText("已复制");
        holder.stateText.setTextColor(Color.BLUE);

        ClipboardManager clipboardManager = (ClipboardManager) (context.getSystemService(Context.CLIPBOARD_SERVICE));
        ClipData clipData = ClipData.newPlainText("Label", item.getCode());
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showToast(context,2, "复制成功，可以发给朋友们了");

        SharedPreferences sharedPreferences = context.getSharedPreferences("miniprompter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The set is updated in memory before it is stored under copied_code, so later getView
        // calls on other rows see the change.
        copiedCodes.add(item.getCode());
        editor.putStringSet("copied_code", copiedCodes);
        Date date = new Date();
        long time = date.getTime();
        editor.putLong("update_time", time);
        // Unlike apply, commit writes synchronously on the calling thread.
        editor.commit();
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ActivationItem item = (ActivationItem) getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_one_day_code, null);
            holder.codeText = (TextView) convertView.findViewById(R.id.tv_code);
            holder.stateText = (TextView) convertView.findViewById(R.id.tv_state);
            holder.copyText = (TextView) convertView.findViewById(R.id.tv_copy);
            holder.copyButton = (Button) convertView.findViewById(R.id.btn_copy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row may keep its earlier visibility, so the copy views are reset on every
        // bind.
        holder.copyText.setVisibility(View.GONE);
        holder.copyButton.setVisibility(View.VISIBLE);

        holder.codeText.setText(item.getCode());
        // State 1 shows copied or unused depending on the saved set, state 2 shows used, and any
        // other value shows a dash placeholder.
        switch (item.getState()) {
            case 1:
                if (isCopied(item.getCode())) {
                    holder.stateText.setText("已复制");
                    holder.stateText.setTextColor(Color.BLUE);
                } else {
                    holder.stateText.setText("未使用");
                    holder.stateText.setTextColor(Color.BLACK);
                }
                break;
            case 2:
                holder.stateText.setText("已使用");
                holder.stateText.setTextColor(Color.RED);
                break;
            default:
                holder.stateText.setText(" -- ");
                holder.stateText.setTextColor(Color.BLACK);
        }

        // The lambda needs an effectively final holder. Binding the listener on every call makes a
        // recycled button copy its current item.
        final ViewHolder finalHolder = holder;
        holder.copyButton.setOnClickListener((v) -> {
            copyCode(finalHolder, item, v);
        });
        return convertView;
    }
}
