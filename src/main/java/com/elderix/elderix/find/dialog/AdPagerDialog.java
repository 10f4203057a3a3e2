/*
 * Shows a full-screen ad carousel: each image URL becomes a page in a ViewPager, with a row of dot
 * indicators when there is more than one image. imageUrls and linkUrls are paired by index, so
 * tapping page i opens linkUrls at i through AdClickListener, while PageChangeListener reads
 * imageUrls and dots to move the highlighted dot. An optional AdPagerListener hears onShow before
 * the dialog appears and onDismiss after it closes.
 */
package com.elderix.elderix.find.dialog;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elderix.elderix.R;
import com.elderix.util.KeyboardUtil;
import com.elderix.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AdPagerDialog extends BaseCardDialog {
    List<String> imageUrls;
    List<String> linkUrls;
    private ViewPager pager;
    private LinearLayout dotLayout;
    /**
     * One slot per image; only initDots fills the slots, and with a single image they stay empty.
     */
    ImageView[] dots;
    private AdPagerAdapter adapter;
    private AdPagerListener listener;

    public AdPagerDialog(Context context, List<String> imageUrls, List<String> linkUrls) {
        super(context, R.layout.card_view_ad_pager, R.style.AdDialog);
        this.imageUrls = imageUrls;
        this.linkUrls = linkUrls;
        // Must run after the base constructor has inflated the layout and after both lists are
        // stored, because it looks up views and sizes the dots array from imageUrls.
        initPager();
    }

    public void setListener(AdPagerListener listener) {
        this.listener = listener;
    }

    public void initPager() {
        pager = (ViewPager) findViewById(R.id.view_pager);
        dotLayout = (LinearLayout) findViewById(R.id.layout_circle_pot);
        dots = new ImageView[imageUrls.size()];
        initDots();
        adapter = new AdPagerAdapter(imageUrls);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new PageChangeListener(this));
    }

    public void initDots() {
        // A single ad gets no indicators; removeAllViews clears any dots left from an earlier call
        // before the row is rebuilt.
        if (imageUrls.size() > 1) {
            dotLayout.removeAllViews();
            for (int i = 0; i < imageUrls.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                // Each dot is 20dp square with 6dp padding on every side, which leaves 8dp for the
                // icon.
                int width = KeyboardUtil.dpToPx(getContext(), 20.0F);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
                int padding = KeyboardUtil.dpToPx(getContext(), 6.0F);
                imageView.setPadding(padding, padding, padding, padding);
                // Only the first dot starts selected, matching the pager's initial page 0.
                imageView.setImageResource(i > 0 ? R.mipmap.point_cir : R.mipmap.point_cir_selected);
                dotLayout.addView(imageView);
                dots[i] = imageView;
            }
        }
    }

    @Override
    public void show() {
        if (listener != null)
            listener.onShow();
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null)
            listener.onDismiss();
    }

    public class AdPagerAdapter extends PagerAdapter {
        private List<View> views;
        private List<String> imageUrls;

        public AdPagerAdapter(List<String> imageUrls) {
            this.imageUrls = imageUrls;
            views = new ArrayList<>();
            // All page views are built up front, one per URL, and each image starts loading at
            // once with a blank placeholder.
            for (int i = 0; i < imageUrls.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.loadImage(getContext(), imageView, imageUrls.get(i), R.drawable.blank_holder);
                imageView.setOnClickListener(new AdClickListener(this, AdPagerDialog.this, i));
                views.add(imageView);
            }
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return arg0 == arg1;
        }

        /**
         * Pages are never removed from the container, so every built view stays attached and is
         * handed back again by instantiateItem.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each view is added only once: destroyItem keeps it attached, so one coming back into
            // range is already in the container.
            if (views.get(position).getParent() == null)
                container.addView(views.get(position));
            return views.get(position);
        }
    }

    public interface AdPagerListener {
        /**
         * 弹框显示前回调
         */
        void onShow();

        /**
         * 弹框消失后回调
         */
        void onDismiss();
    }
}
