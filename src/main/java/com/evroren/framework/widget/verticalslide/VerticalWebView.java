/*
 * A WebView that reports its scroll edges and uses them to share drags with its parent. Touch-down
 * forbids the parent from intercepting. Each move measures the total offset from that down point
 * and, for a mostly vertical drag, lets the parent intercept only once the page sits at the edge
 * the finger pushes toward.
 */
package com.evroren.framework.widget.verticalslide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class VerticalWebView extends WebView implements ScrollEdges {

    public VerticalWebView(Context context) {
        this(context,null);
    }

    public VerticalWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public VerticalWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isAtTop() {
        return getScrollY() <= 0;
    }

    @Override
    public boolean isAtBottom() {
        // Content height is in CSS pixels, so it is scaled to view pixels first; e.g. height 1000
        // plus scrollY 2000 reaches 1500 times scale 2, so this returns true.
        return getHeight() + getScrollY() >= getContentHeight() * getScale();
    }

    @Override
    public void scrollToTop() {
        scrollTo(0, 0);
    }



    private float downX, downY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                // 将按下时的坐标存储
                downX = ev.getX();
                downY = ev.getY();
                //通知父控件不要干扰
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE://移动
                // X轴方向上移动的距离
                float moveDistanceX = ev.getX() - downX;
                float moveDistanceY = ev.getY() - downY;
                // Stays true for a mostly horizontal drag, so the parent is then allowed to
                // intercept.
                boolean canVerticalScroll = true ;
                if (Math.abs(moveDistanceY) > Math.abs(moveDistanceX)) {
                    if (moveDistanceY > 0) {
                        //手指向下滑动
                        canVerticalScroll = isAtTop();
                    } else {
                        //手指向上滑动
                        canVerticalScroll = isAtBottom();
                    }

                }
                getParent().requestDisallowInterceptTouchEvent(!canVerticalScroll);
                break;
            case MotionEvent.ACTION_UP://抬起
                break;

        }
        // Every event still reaches the WebView; only the parent's permission to intercept
        // changes.
        return super.dispatchTouchEvent(ev);
    }
}
