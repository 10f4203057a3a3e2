/*
 * Expects to be inflated from the share layout so its children already exist. setup stores the
 * listener, sets the title and points all four buttons at one ShareItemClickListener, which reads
 * the stored listener on each tap.
 */
package com.elderix.UMShare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elderix.elderix.R;

/**
 * The share sheet (R.layout.umeng_share_view): a title and the WeChat, Moments, copy link and
 * cancel buttons, each reported to the ShareListener.
 */
public class UMShareView extends LinearLayout {

    /**
     * Package-private so ShareItemClickListener can read it; it stays null until setup runs.
     */
    ShareListener listener;

    public UMShareView(Context context) {
        super(context);
    }

    public UMShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(String title, ShareListener listener) {
        // Stored before any button gets its click handler, because the handler reads this field on
        // every tap.
        this.listener = listener;
        ((TextView) findViewById(R.id.umeng_share_title)).setText(title);
        ShareItemClickListener clickListener = new ShareItemClickListener(this);
        findViewById(R.id.umeng_share_weixin).setOnClickListener(clickListener);
        findViewById(R.id.umeng_share_weixin_circle).setOnClickListener(clickListener);
        findViewById(R.id.umeng_share_copy_link).setOnClickListener(clickListener);
        findViewById(R.id.umeng_share_cancel).setOnClickListener(clickListener);
    }

    public interface ShareListener {
        void onWeixinClick();

        void onWeixinCircleClick();

        void onCopyLinkClick();

        void onCancelClick();
    }
}
