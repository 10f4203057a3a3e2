/*
 * Tab bar of the main screen. loadItems turns each MainTableFragment's metadata into a
 * TableItemData, sets it as the tag of the existing child view with the fragment's view id and
 * routes that view's clicks here. A click on an unselected item highlights it and reports
 * onItemSelected; a click on the already selected one reports onItemClicked. Highlighting compares
 * each item's index, taken from the fragment's getOrder, with child positions, so the orders must
 * equal the children's positions in the layout.
 */
package com.elderix.elderix.mainView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elderix.DinPro.DinProTextView;
import com.elderix.elderix.MainApplication;
import com.elderix.elderix.R;
import com.elderix.util.KeyboardUtil;

import java.util.List;

public class MainTableView extends LinearLayout implements View.OnClickListener {

    /**
     * Must be set before loadItems, since loading with a matching default index reports a
     * selection at once.
     */
    public interface TableItemListener {
        void onItemSelected(int itemIndex, String key);
        void onItemClicked(int itemIndex, String key);
    }

    private TableItemListener listener = null;
    /**
     * The child clicked last; another click on the same view counts as a click rather than a
     * selection.
     */
    private View selectedView;

    /**
     * Tag data for one item view; index and key are what the listener receives.
     */
    public static class TableItemData {
        private int index;
        private int viewId;
        private int iconRes;
        private int titleRes;
        private boolean enabled;
        private String key;
        private String badgeText;

        public TableItemData(int index, int icon, int title, boolean enabled, int id, String key, String badgeText) {
            this.viewId = id;
            this.iconRes = icon;
            this.enabled = enabled;
            this.titleRes = title;
            this.index = index;
            this.key = key;
            this.badgeText = badgeText;
        }
    }

    public MainTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTableItemListener(TableItemListener listener) {
        this.listener = listener;
    }

    /**
     * Creates no views: each fragment's item view must already be in the layout under its
     * getTableViewId. A null or empty list does nothing, and a defaultSelectedIndex outside the
     * list selects nothing.
     */
    public void loadItems(List<MainTableFragment> items, int defaultSelectedIndex) {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                MainTableFragment fragment = items.get(i);
                TableItemData item = new TableItemData(fragment.getOrder(), fragment.getIconRes(), fragment.getTableNameRes(), fragment.isEnabledByDefault(), fragment.getTableViewId(), fragment.getFragmentTag(), fragment.getBadgeText());
                bindItemView(item);
                if (i == defaultSelectedIndex) {
                    // The listener hears this selection through selectItem when onClick runs on a
                    // not yet selected view.
                    // Uses child position i, so the children must be laid out in the same order as
                    // the list.
                    this.onClick(getChildAt(i));
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        TableItemData tag = (TableItemData)v.getTag();
        // Reference comparison: the same view instance means a repeated tap.
        if (selectedView != v) {
            selectedView = v;
            selectItem(tag.index, tag.key);
        } else {
            listener.onItemClicked(tag.index, tag.key);
        }
    }

    public void selectItem(int index, String key) {
        for (int i=0;i<getChildCount();i++) {
            // index is the tab's order, compared with child positions; for example the Find tab's
            // order 0 highlights the first child and the owner tab's order 2 the third.
            getChildAt(i).setSelected(i == index);
        }
        listener.onItemSelected(index, key);
    }

    /**
     * Changes only the highlight: unlike selectItem it neither updates selectedView nor notifies
     * the listener.
     */
    public void setCurrentItem(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    private void bindItemView(TableItemData item) {
        // The child is found by id and cast, so the layout must declare it as a MainTableItemView.
        MainTableItemView view = (MainTableItemView) findViewById(item.viewId);
        view.setTag(item);
        view.setOnClickListener(this);
        ImageView icon = (ImageView) view.findViewById(R.id.mainTableItemViewIcon);
        icon.setBackgroundResource(item.iconRes);
        DinProTextView titleText = (DinProTextView) view.findViewById(R.id.mainTableItemViewText);
        titleText.setText(getContext().getResources().getString(item.titleRes));
        View newIcon = view.findViewById(R.id.mainTableItemViewNewIcon);
        DinProTextView badgeTextView = (DinProTextView) view.findViewById(R.id.mainTableItemViewNewText);
        // "-1" shows a small dot without text, any other value is shown as the badge text
        if (item.badgeText != null) {
            if (item.badgeText.equals("-1")) {
                // The dot is 10dp square, converted to pixels for the screen density.
                newIcon.getLayoutParams().width = KeyboardUtil.dpToPx(MainApplication.getInstance(), 10.0F);
                newIcon.getLayoutParams().height = KeyboardUtil.dpToPx(MainApplication.getInstance(), 10.0F);
                badgeTextView.setVisibility(View.GONE);
                newIcon.setVisibility(View.VISIBLE);
            } else {
                // A badge with text gets a larger 15dp box to hold the text.
                newIcon.getLayoutParams().width = KeyboardUtil.dpToPx(MainApplication.getInstance(), 15.0F);
                newIcon.getLayoutParams().height = KeyboardUtil.dpToPx(MainApplication.getInstance(), 15.0F);
                badgeTextView.setVisibility(View.VISIBLE);
                badgeTextView.setText(item.badgeText);
                newIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // Without badge text both the dot and its label are hidden.
            badgeTextView.setVisibility(View.GONE);
            newIcon.setVisibility(View.GONE);
        }
    }
}
