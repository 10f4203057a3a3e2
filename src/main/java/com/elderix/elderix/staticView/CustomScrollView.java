/*
 * A ScrollView that reports each vertical scroll offset to one optional listener and can be told
 * not to intercept touches.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可添加可滚动监听的滚动视图。
 * @see android.widget.ScrollView
 */
public class CustomScrollView extends ScrollView {

    /**
     * When true, onInterceptTouchEvent returns false, so this view never takes a gesture away from
     * a child. It is package-visible and has no setter.
     */
    boolean interceptDisabled = false;
    private ScrollListener scrollListener;

    public interface ScrollListener {
        /**
         * 此方法将会在回调函数onScrollChanged中调用。
         * @param l 当前滚动条的Y轴
         */
        void onScrolled(int l);
    }

    /**
     * Both shorter constructors chain into the three-argument one with defStyle 0.
     */
    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置滚动监听
     * @param l 滚动监听的回调接口。
     */
    public void setOnScrollListener(ScrollListener l) {
        // Passing null stops the callbacks, because onScrollChanged checks for null.
        this.scrollListener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (this.scrollListener != null) {
            // Only t, the vertical offset, is forwarded; the horizontal l is dropped.
            this.scrollListener.onScrolled(t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptDisabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
