/*
 * Binds a row with a title and a photo, and lets the photo be swapped later. bindImage stores the
 * photo ImageView in a field that setPhotoUrl reuses. So bindImage must run first, or setPhotoUrl
 * passes a null view to ImageLoader.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.util.ImageLoader;

public class JTShowTextAndImageItemView extends RelativeLayout {

    private ImageView photoView;

    public JTShowTextAndImageItemView(Context context) {
        super(context);
    }

    public JTShowTextAndImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindImage(boolean isShowImage, String title, String photoUrl, OnImageClickListener onImageClickListener) {
        setOnClickListener(new JTShowTextAndImageItemClickListener(this, onImageClickListener));
        TextView titleView = (TextView)findViewById(R.id.show_image_and_text_item_view_title);
        photoView = (ImageView)findViewById(R.id.show_image_and_text_item_view_image);
        // Unlike the sibling rows, the photo is loaded whenever the URL is non-empty, even when
        // isShowImage hides the view.
        if (photoUrl != null && !"".equals(photoUrl) && photoUrl.length() > 0) {
            ImageLoader.loadImage(getContext(), photoView, photoUrl, R.mipmap.default_people_icon);
        }
        if (title != null && !"".equals(title)) {
            titleView.setText(title);
        }
        photoView.setVisibility(isShowImage ? VISIBLE : GONE);
    }

    public void setPhotoUrl(String photoUrl) {
        ImageLoader.loadImage(getContext(), photoView, photoUrl, R.mipmap.default_people_icon);
    }

    /**
     * true shows the line, the opposite sense from the method of the same name in the
     * image-and-text row.
     */
    public void setBottomLineVisible(boolean visible) {
        View bottomLine = findViewById(R.id.bottom_line);
        bottomLine.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface OnImageClickListener {
        public void onClick();
    }

}
