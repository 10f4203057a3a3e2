/*
 * Fills a reusable list row with a title, content text and an optional image, in two variants.
 * setData toggles the whole image frame, while setDataWithTime toggles only the image view.
 * setDataWithTime also shows or hides an arrow and adds a relative timestamp. The two variants
 * wrap the caller's listener in different click classes, and both attach the click to the inner
 * ripple_layout rather than to this view. The bottom-line toggle takes true to hide the line, the
 * reverse of JTShowTextAndImageItemView.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.util.ImageLoader;
import com.elderix.util.TimeFormatter;

public class JTShowImageAndTextItemView extends RelativeLayout {

    public JTShowImageAndTextItemView(Context context) {
        super(context);
    }

    public JTShowImageAndTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(boolean isShowImage, String title, String content, String photoUrl, OnItemClickListener onItemClickListener) {
        View rippleLayout = findViewById(R.id.ripple_layout);
        rippleLayout.setOnClickListener(new JTShowImageAndTextItemClickListener(this, onItemClickListener));
        TextView titleView = (TextView)findViewById(R.id.show_image_and_text_item_view_title);
        TextView contentView = (TextView)findViewById(R.id.show_image_and_text_item_view_content);
        FrameLayout imageLayout = (FrameLayout)findViewById(R.id.show_image_and_text_item_view_image_layout);
        ImageView imageView = (ImageView)findViewById(R.id.show_image_and_text_item_view_image);

        // A null or empty title or content skips setText, so text already in the view stays.
        if (title != null && !"".equals(title)) {
            titleView.setText(title);
        }
        if (content != null && !"".equals(content)) {
            contentView.setText(content);
        }
        // Here the surrounding FrameLayout is hidden, not just the ImageView, and the image is
        // loaded only when it will be shown.
        imageLayout.setVisibility(isShowImage ? VISIBLE : GONE);
        if (isShowImage) {
            ImageLoader.loadImage(getContext(), imageView, photoUrl, R.mipmap.default_people_icon);
        }
    }

    public void setDataWithTime(boolean isShowImage, String title, String content, long curTime, String photoUrl, boolean isShowArrow, OnItemClickListener onItemClickListener) {
        View rippleLayout = findViewById(R.id.ripple_layout);
        rippleLayout.setOnClickListener(new JTShowImageAndTextAltClickListener(this, onItemClickListener));
        TextView titleView = (TextView)findViewById(R.id.show_image_and_text_item_view_title);
        TextView contentView = (TextView)findViewById(R.id.show_image_and_text_item_view_content);
        ImageView imageView = (ImageView)findViewById(R.id.show_image_and_text_item_view_image);
        View arrow = findViewById(R.id.show_image_and_text_item_view_arrow);
        arrow.setVisibility(isShowArrow ? VISIBLE : GONE);
        if (title != null && !"".equals(title)) {
            titleView.setText(title);
        }
        if (content != null && !"".equals(content)) {
            contentView.setText(content);
        }
        // This variant toggles only the ImageView and leaves its parent frame's visibility
        // untouched.
        imageView.setVisibility(isShowImage ? VISIBLE : GONE);
        if (isShowImage) {
            ImageLoader.loadImage(getContext(), imageView, photoUrl, R.mipmap.default_people_icon);
        }
        TextView timeView = (TextView)findViewById(R.id.show_image_and_text_item_view_time);
        // setData never touches the time view, so only this path makes it visible.
        timeView.setVisibility(VISIBLE);
        TimeFormatter formatter = new TimeFormatter();
        // The shown string comes from TimeFormatter.formatRelativeDate, given this view's context
        // and curTime.
        String timeStr = formatter.formatRelativeDate(getContext(), curTime);
        timeView.setText(timeStr);
    }

    // true hides the bottom line, false shows it
    public void setBottomLineVisible(boolean hidden) {
        View bottomLine = findViewById(R.id.bottom_line);
        bottomLine.setVisibility(hidden ? GONE : VISIBLE);
    }

    public interface OnItemClickListener {
        void onClick(View v);
    }

}
