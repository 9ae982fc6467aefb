/*
 * Fragment base that holds back loadData until the root view exists and the fragment is visible.
 * Visibility comes from onHiddenChanged and setUserVisibleHint, and both route to onVisible or
 * onInvisible. onCreateView resets needLoad, so each newly created view loads once. loadIfReady
 * clears needLoad and forceLoad before calling loadData, so later visibility changes do not reload
 * unless setForceLoad(true) was called. Subclasses supply the content view, the title and the
 * actual loading.
 */
package com.evroren.framework.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

@SuppressWarnings("unused")
public abstract class BaseLazyFragment extends Fragment {

    /**
     * 当前是否可见
     */
    private boolean visibleToUser = true;
    /**
     * 标题
     */
    public String title;
    /**
     * 初始化的时候去加载数据
     */
    private boolean needLoad = true;
    /**
     * 强制刷新触发
     */
    private boolean forceLoad = false;
    /**
     * 根视图是否已创建
     */
    private boolean viewCreated;


    /**
     * 实现此抽象方法，设置Fragment标题
     *
     * @param title 标题
     */
    protected abstract void resolveTitle(String title);

    /**
     * 实现此抽象方法，进行数据初始化和加载数据操作，在视图创建完毕、Fragment 为可见状态时调用
     */
    protected abstract void loadData();

    /**
     * 实现此抽象方法，创建Fragment根视图，如果要使用 "懒加载" 机制，请在此方法内不要向Adapter设置数据
     */
    protected abstract View createContentView(LayoutInflater inflater,
                                              @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 在 {@link #onCreate(Bundle)} 中调用，处理 Fragment 构造时存入的 Argument
     *
     * @param arguments 该 Fragment 的 Argument
     */
    public void onReadArguments(Bundle arguments) {

    }

    /**
     * Calls resolveTitle(null) whenever title is still null, so a subclass can fill it in there
     * through setTitle. The result is never null: null or empty comes back as an empty string.
     */
    public String getTitle() {
        if (title == null) {
            resolveTitle(null);
        }
        return TextUtils.isEmpty(title) ? "" : title;
    }

    /**
     * 是否需要懒加载
     */
    public boolean isNeedLoad() {
        return needLoad;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    /**
     * 视图已创建且可见，并且需要加载或强制加载时，调用 {@link #loadData()}。
     */
    protected void loadIfReady() {
        // Both conditions must hold. visibleToUser starts true, so a fragment never told otherwise
        // loads as soon as its view is created.
        if (!isViewCreated() || !isVisibleToUser()) {
            return;
        }
        // 强制加载 或 需要加载
        if (forceLoad || isNeedLoad()) {
            // Both flags are cleared before loadData runs, so a visibility callback made during or
            // after the load does not start the same load again.
            forceLoad = false;
            needLoad = false;
            loadData();
        }
    }

    /**
     * 设置下次是否强制加载
     */
    public void setForceLoad(boolean forceLoad) {
        // Takes effect at the next loadIfReady, which runs on becoming visible or on view
        // creation; setting it does not load by itself.
        this.forceLoad = forceLoad;
    }

    /**
     * 调用setTitle()方法可刷新标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Only a present, non-empty bundle is passed on, so onReadArguments never receives null or
        // an empty bundle.
        if (args != null && args.size() > 0) {
            onReadArguments(args);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Resetting the flag here makes every recreated view load again, even after an earlier
        // load cleared it.
        this.needLoad = true;
        View contentView = createContentView(inflater, container, savedInstanceState);
        // The flag is set only after createContentView returns, so loadData runs against the
        // subclass's finished view, before that view is handed back to the framework.
        this.viewCreated = true;
        loadIfReady();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so visibility callbacks after this point only record the flag and do not load
        // into a destroyed view until onCreateView runs again.
        this.viewCreated = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing routes to onVisible and may load; hiding only clears the visible flag.
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back from the superclass rather than taken from the argument, then
        // routed the same way as onHiddenChanged.
        if (this.getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    // --------------------------------------------------- 内部使用的方法 ---------------------------------------------------

    /**
     * 设置 Fragment 可见时的回调，调用后仍会根据视图是否就绪决定是否调用 {@link #loadData()}。
     */
    protected void onVisible() {
        // Becoming visible with no view yet only records the flag; the load then happens in
        // onCreateView.
        this.visibleToUser = true;
        loadIfReady();
    }

    /**
     * 设置 Fragment 不可见时的回调
     */
    protected void onInvisible() {
        // Only records the flag; a load already in progress is not stopped.
        this.visibleToUser = false;
    }


}
