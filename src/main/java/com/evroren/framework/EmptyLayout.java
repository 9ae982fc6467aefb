/*
 * A placeholder view that shows a loading spinner, a load error, an empty-data notice, or nothing,
 * switched by setErrorType. It inflates one layout with an image, a message and a Loading spinner
 * into itself. mErrorState records the current state. Any setVisibility(GONE) resets it to
 * STATE_HIDDEN, whichever path hid the view. Taps on the layout or its image reach the one
 * listener only while mClickEnabled is true, and the loading state turns that off. Subclasses can
 * hook onInflateExtraView during construction and onLayoutAttached when attached to a window.
 */
package com.evroren.framework;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evroren.framework.utils.DisplayUtils;

import net.qiujuer.genius.ui.widget.Loading;

public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    public static final int STATE_LOAD_ERROR = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_NO_DATA = 3;
    public static final int STATE_HIDDEN = 4;
    public static final int STATE_NO_DATA_HINT = 5;
    public static final int STATE_SUCCESS = 6;
    private final Context mContext;
    /**
     * Drawable ids read by setErrorType; the setters below replace them, and the change shows on
     * the next setErrorType call.
     */
    private int mPageFailedImage = Resources2.DrawableRes.pagefailed_bg;
    private int mPageEmptyImage = Resources2.DrawableRes.page_icon_empty;// 默认没有数据
    private int mPageNetworkImage = Resources2.DrawableRes.page_icon_network;

    /**
     * Starts at 0, which matches no state constant, until setErrorType, hide or
     * setVisibility(GONE) runs.
     */
    private int mErrorState;
    public ImageView mImageView;
    /**
     * False only in the loading state, so taps while loading are ignored.
     */
    private boolean mClickEnabled = true;
    private View.OnClickListener mOnLayoutClickListener;
    private TextView mMessageView;
    /**
     * Empty means updateNoDataText falls back to the string resource.
     */
    private String mNoDataContent = "";
    private String mLoadingHint = "加载中...";
    private Loading mLoadingView;

    public EmptyLayout(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with a null root and then added as the single child, so this LinearLayout wraps
        // the inflated layout.
        View inflate = View.inflate(mContext, Resources2.LayoutRes.view_error_layout, null);
        mImageView = (ImageView) inflate.findViewById(Resources2.IdRes.img_error_layout);
        mMessageView = (TextView) inflate.findViewById(Resources2.IdRes.tv_error_layout);
        RelativeLayout pageerrLayout = (RelativeLayout) inflate.findViewById(Resources2.IdRes.pageerrLayout);
        mLoadingView = (Loading) inflate.findViewById(Resources2.IdRes.animProgress);

        setBackgroundColor(Color.WHITE);
        setOnClickListener(this);
        // Same gate as onClick, so a tap on the image reaches the listener under the same rules as
        // a tap on the layout.
        mImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickEnabled && mOnLayoutClickListener != null) {
                    mOnLayoutClickListener.onClick(v);
                }
            }
        });
        addView(inflate);
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers.
        onInflateExtraView(mContext);
    }


    public void onInflateExtraView(Context context) {
    }


    public void hide() {
        // 4 is STATE_HIDDEN; setVisibility(GONE) assigns it again.
        mErrorState = 4;
        setVisibility(GONE);
    }

    public int getErrorState() {
        return mErrorState;
    }

    public boolean isLoadErrorState() {
        return (mErrorState == STATE_LOAD_ERROR);
    }

    public boolean isLoadingState() {
        return (mErrorState == STATE_LOADING);
    }


    public void onLayoutAttached() {
    }

    public void updateNoDataText() {
        // Custom text from setNoDataContent wins, and an empty string selects the default
        // resource; a null here would throw on equals.
        if (!mNoDataContent.equals("")) {
            mMessageView.setText(mNoDataContent);

        } else {
            mMessageView.setText(Resources2.StringRes.error_view_no_data);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onLayoutAttached();
    }

    @Override
    public void onClick(View v) {
        if (mClickEnabled && mOnLayoutClickListener != null) {
            mOnLayoutClickListener.onClick(v);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void setErrorMessage(String message) {
        mMessageView.setText(message);
    }

    /**
     * Makes the layout visible first, then sets state, image, text and spinner for the case. A
     * value with no case, such as STATE_SUCCESS, changes nothing else. For STATE_HIDDEN,
     * setVisibility(GONE) undoes the visible step.
     */
    public void setErrorType(int i) {
        setVisibility(View.VISIBLE);
        switch (i) {
            case STATE_LOAD_ERROR:
                mErrorState = STATE_LOAD_ERROR;

                // Connectivity picks the message and image: with a network, the failed-page image;
                // without one, the network image.
                if (DisplayUtils.isNetworkAvailable(mContext)) {
                    mMessageView.setText(Resources2.StringRes.error_view_load_error_click_to_refresh);
                    mImageView.setImageResource(mPageFailedImage);
                } else {
                    mMessageView.setText(Resources2.StringRes.error_view_network_error_click_to_refresh);
                    mImageView.setImageResource(mPageNetworkImage);
                }

                mImageView.setVisibility(View.VISIBLE);
                // The spinner is stopped as well as hidden, here and in every other non-loading
                // case.
                mLoadingView.stop();
                mLoadingView.setVisibility(View.GONE);
                mClickEnabled = true;

                break;
            case STATE_LOADING:
                mErrorState = STATE_LOADING;
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingView.start();
                mImageView.setVisibility(View.GONE);
                mMessageView.setText(mLoadingHint);
                // Disabling clicks while loading keeps a tap from starting another load.
                mClickEnabled = false;
                break;

            case STATE_NO_DATA:
                mErrorState = STATE_NO_DATA;
                mImageView.setImageResource(mPageEmptyImage);
                mImageView.setVisibility(View.VISIBLE);
                mLoadingView.stop();
                mLoadingView.setVisibility(View.GONE);
                updateNoDataText();
                mClickEnabled = true;
                break;
            // Same effect as STATE_NO_DATA; only the recorded state differs.
            case STATE_NO_DATA_HINT:
                mErrorState = STATE_NO_DATA_HINT;
                mImageView.setImageResource(mPageEmptyImage);
                mImageView.setVisibility(View.VISIBLE);
                mLoadingView.stop();
                mLoadingView.setVisibility(View.GONE);
                updateNoDataText();
                mClickEnabled = true;
                break;
            // mErrorState is not set here; the overridden setVisibility records STATE_HIDDEN.
            case STATE_HIDDEN:
                mLoadingView.stop();
                setVisibility(View.GONE);
                break;

        }

    }

    @Override
    public void setVisibility(int visibility) {
        // VISIBLE and INVISIBLE leave mErrorState as it was; only GONE changes it.
        if (visibility == View.GONE) {
            mErrorState = STATE_HIDDEN;
        }
        super.setVisibility(visibility);
    }

    public String getLoadingHint() {
        return mLoadingHint;
    }

    /**
     * Takes effect on the next switch to STATE_LOADING; text already on screen is not updated.
     */
    public void setLoadingHint(String mLoadingHint) {
        this.mLoadingHint = mLoadingHint;
    }

    /**
     * Read by updateNoDataText, so it shows on the next no-data state.
     */
    public void setNoDataContent(String noDataContent) {
        this.mNoDataContent = noDataContent;
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.mOnLayoutClickListener = listener;
    }

    public void setPageEmptyImage(int imgResource) {
        try {
            this.mPageEmptyImage = imgResource;
        } catch (Exception e) {
        }

    }

    public void setPageFailedImage(int imgResource) {
        try {
            this.mPageFailedImage = imgResource;
        } catch (Exception e) {
        }
    }

    public void setPageNetworkImage(int imgResource) {
        try {
            this.mPageNetworkImage = imgResource;
        } catch (Exception e) {

        }
    }

}
