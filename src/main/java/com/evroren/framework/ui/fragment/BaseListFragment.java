/*
 * Base fragment for a pull-to-refresh, paged RecyclerView list. The layout is inflated once and
 * cached in contentView. initViews binds the widgets, creates the adapter when none exists and
 * wires the refresh, click and load-more listeners. onRefresh and load-more call the subclass's
 * requestData, which reports back through onRefreshSuccess, onFirstPageLoaded, handleData or
 * onLoadFailed. Each of these sets the adapter's numeric load state and the empty layout's error
 * type, then ends in onLoadFinished, which returns loadState to idle. Numeric adapter and
 * empty-layout states are passed as raw ints throughout.
 */
package com.evroren.framework.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evroren.framework.EmptyLayout;
import com.evroren.framework.Resources2;
import com.evroren.framework.adapter.BaseRecyclerAdapter;
import com.evroren.framework.adapter.CheckableRecyclerAdapter;
import com.evroren.framework.beans.Entity;
import com.evroren.framework.utils.TLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表中所有的fragment的父类
 *
 * @param <T>
 */
@SuppressWarnings({"deprecation", "unused"})
public abstract class BaseListFragment<T extends Entity> extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener,
        BaseRecyclerAdapter.OnItemLongClickListener,
        BaseRecyclerAdapter.OnFooterClickListener, BaseRecyclerAdapter.OnFooterLongClickListener,
        BaseRecyclerAdapter.OnHeaderClickListener, BaseRecyclerAdapter.OnHeaderLongClickListener {

    // Always the base class's simple name, so log lines from every subclass share one tag.
    private final String tag = BaseListFragment.class.getSimpleName();
    /**
     * 数据状态：下拉刷新
     */
    public static final int STATE_REFRESH = 1;
    /**
     * 数据状态：空闲
     */
    public static final int STATE_IDLE = 0;
    /**
     * 数据状态
     */
    public int loadState = STATE_IDLE;
    /**
     * 视图销毁前保存的空布局状态
     */
    protected int savedErrorState = -1;
    /**
     * 当前页码
     */
    protected int pageIndex = 0;
    // These references are set in initViews and kept along with contentView. Methods below use
    // emptyLayout, adapter and recyclerView without null checks, so initViews must have run first.
    public RelativeLayout rootLayout;
    protected BaseRecyclerAdapter<T> adapter;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    protected View contentView;
    protected LayoutInflater layoutInflater;
    protected EmptyLayout emptyLayout;
    /**
     * 加载中的提示内容
     */
    private String loadingHint = "加载中...";

    // Static accessor for the private tag, usable from other classes in this package.
    static String getTag(BaseListFragment<?> fragment) {
        return fragment.tag;
    }

    /**
     * 布局id，可以在子类中改变
     */
    protected int getLayoutId() {
        // An override must supply views with every id looked up in initViews, since those lookups
        // are used unchecked.
        return Resources2.LayoutRes.fragment_pull_refresh_recyclerview;
    }

    // emptyLayout is assigned in initViews, so these image setters need the view to have been
    // inflated first.
    public void setEmptyImage(int resId) {
        emptyLayout.setPageEmptyImage(resId);
    }

    public void setFailedImage(int resId) {
        emptyLayout.setPageFailedImage(resId);
    }

    public void setNetworkImage(int resId) {
        emptyLayout.setPageNetworkImage(resId);
    }

    /**
     * 获取PageSize
     */
    public abstract int getPageSize();

    /**
     * 初始化加载提示文字,子类可以重写
     */
    protected String getLoadingHint() {
        // Read once in initViews; overriding it changes the hint the empty layout shows.
        return loadingHint;
    }

    /**
     * 初始化adapter，用于子类自定义
     */
    protected abstract BaseRecyclerAdapter<T> createAdapter();

    protected void onPrepare() {
    }

    /**
     * 显示加载框
     */
    protected void startRefreshing() {
        // Null-checked because it can be called before initViews. Disabling the swipe while
        // refreshing stops a second pull from starting.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * 隐藏加载框
     */
    protected void stopRefreshing() {
        // Re-enables the swipe that startRefreshing disabled.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * 请求数据
     *
     * @param clean 是否重新更新
     */
    public abstract void requestData(boolean clean);

    protected boolean showEmptyError() {
        // Returning false makes an empty result keep the list with adapter state 0 instead of
        // showing the empty layout's type 3.
        return true;
    }

    /**
     * 用于子类自定义
     *
     * @param bundle bundle
     */
    protected void onRestoreState(Bundle bundle) {
    }

    /**
     * 下拉刷新的时候执行
     */
    @Override
    public void onRefresh() {
        // loadState stays STATE_REFRESH until onLoadFinished, so a pull made during a refresh is
        // ignored.
        TLog.verbose(tag, "onRefresh");
        // 正在刷新时不重复刷新
        if (loadState == STATE_REFRESH) {
            TLog.verbose(tag, "STATE_REFRESH is Refreshing");
            return;
        }
        // pageIndex is zeroed before requestData(true) and incremented after it returns. It
        // therefore reads 0 during the call and 1 afterwards, and onLoadFailed treats both values
        // as a first-page failure. loadState is set before the request, so handleData knows to
        // replace the rows.
        adapter.setLoadState(1);
        startRefreshing();
        pageIndex = 0;
        loadState = STATE_REFRESH;
        requestData(true);
        pageIndex++;
    }

    /**
     * item条目点击事件
     *
     * @param rootView view.
     * @param viewHolder view.
     * @param position 数据的位置
     */
    @Override
    public void onItemClick(View rootView, RecyclerView.ViewHolder viewHolder, int position) {
        // Only a checkable adapter reacts: the holder's binding position is toggled and recorded
        // as current, and the position argument is not read.
        if (adapter instanceof CheckableRecyclerAdapter) {
            TLog.verbose(tag, "is BaseSelectionLoadMoreAdapter");
            ((CheckableRecyclerAdapter) adapter).toggleCheck(viewHolder.getBindingAdapterPosition());
            ((CheckableRecyclerAdapter) adapter).setCurPosition(viewHolder.getBindingAdapterPosition());
        }
    }

    @Override
    public void onFooterClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Same toggle-and-record handling as item clicks, applied to footer clicks.
        if (adapter instanceof CheckableRecyclerAdapter) {
            TLog.verbose(tag, "is BaseSelectionLoadMoreAdapter");
            ((CheckableRecyclerAdapter) adapter).toggleCheck(viewHolder.getBindingAdapterPosition());
            ((CheckableRecyclerAdapter) adapter).setCurPosition(viewHolder.getBindingAdapterPosition());
        }
    }

    @Override
    public void onHeaderClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Same toggle-and-record handling as item clicks, applied to header clicks.
        if (adapter instanceof CheckableRecyclerAdapter) {
            TLog.verbose(tag, "is BaseSelectionLoadMoreAdapter");
            ((CheckableRecyclerAdapter) adapter).toggleCheck(viewHolder.getBindingAdapterPosition());
            ((CheckableRecyclerAdapter) adapter).setCurPosition(viewHolder.getBindingAdapterPosition());
        }
    }

    /**
     * item条目长按事件
     *
     * @param rootView view.
     * @param viewHolder view.
     * @param position 数据的位置
     * @return true for consume *
     */
    @Override
    public boolean onItemLongClick(View rootView, RecyclerView.ViewHolder viewHolder, int position) {
        // Returns true to report the long press as consumed; nothing else happens by default.
        return true;
    }

    /**
     * 长按事件
     *
     * @param view view.
     * @param viewHolder viewHolder.
     * @param position 数据的位置
     * @return true for consume *
     */
    @Override
    public boolean onFooterLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Footer long presses are reported as consumed with no other action.
        return true;
    }

    /**
     * 长按事件
     *
     * @param view view.
     * @param viewHolder viewHolder.
     * @param position 数据的位置
     * @return true for consume *
     */
    @Override
    public boolean onHeaderLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Header long presses are reported as consumed with no other action.
        return true;
    }

    // Compares getEntityUuid values in order. It returns false for null data, and stops with false
    // at the first pair where either UUID is null. For example, with set UUIDs [a, null, b] and
    // data b, the scan stops at index 1 and returns false.
    protected boolean containsEntity(List<? extends Entity> dataSet, Entity data) {
        int size = dataSet.size();
        if (data != null) {
            for (int i = 0; i < size; i++) {
                if (data.getEntityUuid() != null && dataSet.get(i).getEntityUuid() != null) {
                    if (data.getEntityUuid().equals(dataSet.get(i).getEntityUuid())) {
                        return true;
                    }
                } else {
                    break;
                }
            }
        }

        return false;
    }

    /**
     * 下拉刷新成功之后的回调，绑定第一页的数据
     *
     * @param data data.
     */
    public void onRefreshSuccess(List<T> data) {
        // 处理数据
        if (data == null) {
            // A null list becomes an empty one, so the adapter is still cleared and the empty
            // state still shown.
            TLog.verbose(tag, "data is null");
            data = new ArrayList<>();
        }

        // 恢复空界面
        emptyLayout.setErrorType(4);

        // The adapter is cleared first, so the duplicate check below runs against whatever it
        // holds after clearing.
        adapter.clearDataAndRefresh();
        // Items are removed from the caller's list in place.
        for (int i = 0; i < data.size(); i++) {
            if (containsEntity(adapter.getData(), data.get(i))) {
                TLog.verbose(tag, "remove");
                // i is stepped back after each removal so the element shifted into slot i is
                // tested too. With [a, b] and a already present, removing index 0 moves b to 0,
                // and the next pass checks it.
                data.remove(i);
                i--;
            }
        }

        adapter.notifyDataSetChanged();
        // State 2 is set before the rows are added; showNoMore uses the same value when the list
        // has rows.
        adapter.setLoadState(2);
        adapter.addDataAndRefresh(data);
        // 数据数量为 0 时，显示没有数据的状态
        if (adapter.getDataCount() == 0) {
            // An empty first page shows the empty layout's type 3, or, when showEmptyError is
            // false, sets adapter state 0 and redraws.
            if (showEmptyError()) {
                emptyLayout.setErrorType(3);
            } else {
                adapter.setLoadState(0);
                adapter.notifyDataSetChanged();
            }
        }

        // Reached on every path, so the refresh indicator stops even when nothing loaded.
        onLoadFinished();
    }

    /**
     * 第一页加载成功之后的回调, 绑定第一页的数据，此方法供外部调用，用户可以手动触发以类似下拉刷新的方式加载数据
     */
    public void onFirstPageLoaded(List<T> data) {
        // pageIndex is set to 1 directly, so the next load-more reads 1 while requestData(false)
        // runs.
        adapter.clearDataAndRefresh();
        pageIndex = 1;
        // Computed from the incoming list before handleData drops any duplicates. With a page size
        // of 20, 15 items give true and 20 items give false.
        boolean noMore = !isLoadMoreEnabled() || data == null || data.size() < getPageSize();
        handleData(data);

        if (noMore) {
            // showNoMore posts its work, so its state change lands after the state handleData has
            // just set.
            showNoMore();
        }
    }

    /**
     * 加载失败
     *
     * @param message message.
     */
    public void onLoadFailed(String message) {
        // pageIndex 0 or 1 means the first page failed, and the empty layout shows type 1 with the
        // message. A later page instead undoes the increment made when load-more was requested: a
        // failure after moving from 1 to 2 brings it back to 1. It then sets adapter state 5 and
        // keeps the rows shown.
        if (pageIndex <= 1) {
            emptyLayout.setErrorType(1);
            emptyLayout.setErrorMessage(message);
        } else {
            // 恢复空界面
            pageIndex--;
            emptyLayout.setErrorType(4);
            adapter.setLoadState(5);
            adapter.notifyDataSetChanged();
        }

        onLoadFinished();
    }

    public void showHasMore() {
        TLog.verbose(tag, "executeOnLoadDataHasMore enter");
        // Only sets adapter state 1; no redraw is requested here.
        adapter.setLoadState(1);
    }

    public void showNoMore() {
        TLog.verbose(tag, "executeOnLoadDataNoMore enter");
        // Posted to the RecyclerView, so the counts are read after pending updates. Headers and
        // footers count as content, so a list with only a header gets state 2 rather than the
        // empty view.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (adapter.getDataCount() + adapter.getHeaderCount() + adapter.getFooterCount() == 0) {
                    if (showEmptyError()) {
                        emptyLayout.setErrorType(3);
                    } else {
                        adapter.setLoadState(0);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.setLoadState(2);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void handleData(List<T> data) {
        // 处理数据
        if (data == null) {
            // A null list is treated as an empty page and goes through the same state handling.
            TLog.verbose(tag, "data is null");
            data = new ArrayList<>();
        }

        // 恢复空界面
        emptyLayout.setErrorType(4);

        // Only a refresh replaces the existing rows; load-more appends to them.
        if (loadState == STATE_REFRESH) {
            adapter.clearDataAndRefresh();
        }

        // Incoming items whose UUID already appears among the adapter's rows are removed from the
        // caller's list, stepping i back after each removal.
        for (int i = 0; i < data.size(); i++) {
            if (containsEntity(adapter.getData(), data.get(i))) {
                TLog.verbose(tag, "remove");
                data.remove(i);
                i--;
            }
        }

        adapter.addDataAndRefresh(data);

        if (isLoadMoreEnabled()) {
            // 数据为空，或刷新时不足一页，说明没有更多数据
            int adapterState;
            // The state is 0 when the adapter holds no rows at all. It is 2 when nothing new
            // arrived, or when a refresh returned less than a page, and 1 otherwise. Because &&
            // binds tighter than ||, an empty page ends paging on any load, while a short page
            // ends it only during a refresh. With a page size of 20, a load-more that yields 12
            // new items gives state 1.
            if (adapter.getTotalCount() == 0) {
                adapterState = 0;
            } else if (data.size() == 0 || (data.size() < getPageSize()) && (loadState == STATE_REFRESH)) {
                adapterState = 2;
                // The redraw is posted, so it runs after setLoadState below has applied state 2.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                adapterState = 1;
            }
            adapter.setLoadState(adapterState);
            TLog.verbose(tag, "adapterState is " + adapterState);
        }
        TLog.verbose(tag, "count is " + adapter.getDataCount());

        // 最后加载完之后列表为空，此时应该显示没有数据的状态
        if (adapter.getTotalCount() == 0) {
            // With no rows after all updates, showEmptyError chooses between the empty layout's
            // type 3 and adapter state 0 with a redraw.
            if (showEmptyError()) {
                emptyLayout.setErrorType(3);
            } else {
                adapter.setLoadState(0);
                adapter.notifyDataSetChanged();
            }
        }
        onLoadFinished();
    }

    // Common exit for success and failure. It re-enables the swipe and returns loadState to
    // STATE_IDLE, so onRefresh accepts the next pull, and it clears the adapter's loading flag.
    protected void onLoadFinished() {
        TLog.verbose(tag, "executeOnLoadFinish enter");
        stopRefreshing();
        loadState = STATE_IDLE;
        adapter.setLoading(false);
    }

    /**
     * 是否开启上拉加载功能
     *
     * @return 是否支持上拉加载更多
     */
    public boolean isLoadMoreEnabled() {
        // Overriding this to false skips the adapter-state step in handleData and makes
        // onFirstPageLoaded always call showNoMore.
        return true;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * 初始化完成之后，再初始化recyclerView
     */
    public void onRecyclerViewReady(RecyclerView recyclerView) {

    }

    /**
     * 初始化View
     */
    @CallSuper
    public void initViews(View view) {
        // The empty layout and swipe layout are used right away without null checks, so the layout
        // from getLayoutId must contain these ids.
        rootLayout = view.findViewById(Resources2.IdRes.view_root);
        swipeRefreshLayout = view.findViewById(Resources2.IdRes.swiperefreshlayout);
        recyclerView = view.findViewById(Resources2.IdRes.recyclerView);
        emptyLayout = view.findViewById(Resources2.IdRes.error_layout);
        emptyLayout.setLoadingHint(getLoadingHint());

        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.setColorSchemeResources(Resources2.ColorRes.swiperefresh_color1,
                Resources2.ColorRes.swiperefresh_color2, Resources2.ColorRes.swiperefresh_color3,
                Resources2.ColorRes.swiperefresh_color4);

        // Tapping the empty layout retries through onRefresh, under the same in-progress guard.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        // An adapter kept from before is reattached and the empty layout reset to type 4;
        // otherwise the subclass creates a new one.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            emptyLayout.setErrorType(4);
        } else {
            adapter = createAdapter();
            recyclerView.setAdapter(adapter);
        }
        // The next page is requested only when the adapter state is neither 2 nor 0. State 7 is
        // set first, and pageIndex is incremented only after requestData(false) returns. After the
        // first refresh, pageIndex is 1, so the request reads 1 and leaves it at 2.
        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                TLog.verbose(tag, "onLoadMore");
                if (adapter.getLoadState() != 2 && adapter.getLoadState() != 0) {
                    adapter.setLoadState(7);
                    requestData(false);
                    pageIndex++;
                }
            }
        });
        // The fragment handles all six click and long-click events itself.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnHeaderClickListener(this);
        adapter.setOnHeaderLongClickListener(this);
        adapter.setOnFooterClickListener(this);
        adapter.setOnFooterLongClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Called once the adapter and layout manager are in place, so an override works on a fully
        // wired list.
        onRecyclerViewReady(recyclerView);

        // -1 means no state was saved; otherwise the empty layout state captured in onDestroyView
        // is reapplied.
        if (savedErrorState != -1)
            emptyLayout.setErrorType(savedErrorState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page loads when the list is first shown.
        if (adapter.getDataCount() == 0) {
            // The first refresh runs only when the adapter holds no rows, so a view recreated over
            // an adapter that already has data does not reload.
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Read before super.onDestroyView so that initViews can apply it when it next runs.
        savedErrorState = emptyLayout.getErrorState();
        super.onDestroyView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;
        // The cached view is detached from its old parent, since a view can have only one parent.
        // initViews and onRestoreState therefore run only on the first inflation.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null)
                parent.removeView(contentView);
        } else {
            contentView = inflater.inflate(getLayoutId(), container, false);
            if (savedInstanceState != null)
                onRestoreState(savedInstanceState);
            initViews(contentView);
        }
        return contentView;
    }

}
