/*
 * Binds one company search result: a title, content, an optional logo and an action button. The
 * whole row and the button each get their own click wrapper class, both built around the same
 * OnCompanyClickListener. That interface keeps item clicks separate from button clicks.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.util.ImageLoader;

public class JTShowSearchCompanyItemView extends RelativeLayout {

    public JTShowSearchCompanyItemView(Context context) {
        super(context);
    }

    public JTShowSearchCompanyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindCompany(boolean isShowImage, String title, String content, String photoUrl, String buttonText, OnCompanyClickListener onCompanyClickListener) {
        setOnClickListener(new JTSearchCompanyItemClickListener(this, onCompanyClickListener));
        TextView titleView = (TextView)findViewById(R.id.search_company_item_view_title);
        TextView contentView = (TextView)findViewById(R.id.search_company_item_view_content);
        ImageView imageView = (ImageView)findViewById(R.id.search_company_item_view_image);
        Button followButton = (Button) findViewById(R.id.search_company_item_view_button);
        // A null or empty title or content keeps its earlier text, but the button text is always
        // set, even when it is null.
        if (title != null && !"".equals(title)) {
            titleView.setText(title);
        }
        if (content != null && !"".equals(content)) {
            contentView.setText(content);
        }
        imageView.setVisibility(isShowImage ? VISIBLE : GONE);
        followButton.setText(buttonText);
        followButton.setOnClickListener(new JTSearchCompanyItemSecondaryClickListener(this, onCompanyClickListener));
        // The logo is loaded only when it is shown, with the company placeholder icon as the
        // fallback.
        if (isShowImage) {
            ImageLoader.loadImage(getContext(), imageView, photoUrl, R.mipmap.default_company_icon);
        }
    }

    public interface OnCompanyClickListener {
        void onItemClick(View v);

        void onButtonClick(View v);
    }

}
