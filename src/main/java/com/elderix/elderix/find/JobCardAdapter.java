/*
 * Feeds a swipe-card stack from a mixed list of JTUser and JTJob items. Each call to getView
 * inflates a fresh card chosen by the item's type and its position, then binds the item to it.
 * setItems must be called before the adapter is attached, since items starts null and getCount
 * reads it straight away. The list is shared with the caller, so removeItem changes the caller's
 * list too.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;

import java.util.ArrayList;

public class JobCardAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Object> items;

    public JobCardAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }

    /**
     * Does nothing on an empty list; otherwise index must lie within the list.
     */
    public void removeItem(int index) {
        if (items.size() > 0) {
            items.remove(index);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Every item reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused for users or jobs; each call inflates a new view.
        Object item = items.get(position);
        View view = null;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The root view of each hunter layout must be a SwipeJobHunterCardView, and each company
        // layout a SwipeCompanyCardView, or the cast after inflation throws ClassCastException.
        if (item instanceof JTUser) {
            // Positions 2 and 3 get the "second" and "third" layouts; every other position gets
            // the default, e.g. positions 0, 1 and 4 all use the plain layout.
            if (position == 2) {
                view = layoutInflater.inflate(R.layout.find_swipe_job_hunter_card_view_layout_second, parent, false);
            } else if (position == 3) {
                view = layoutInflater.inflate(R.layout.find_swipe_job_hunter_card_view_layout_third, parent, false);
            } else {
                view = layoutInflater.inflate(R.layout.find_swipe_job_hunter_card_view_layout, parent, false);
            }
            ((SwipeJobHunterCardView) view).bindUser((JTUser) item);
        } else if (item instanceof JTJob) {
            if (position == 2) {
                view = layoutInflater.inflate(R.layout.find_swipe_company_card_view_layout_second, parent, false);
            } else if (position == 3) {
                view = layoutInflater.inflate(R.layout.find_swipe_company_card_view_layout_third, parent, false);
            } else {
                view = layoutInflater.inflate(R.layout.find_swipe_company_card_view_layout, parent, false);
            }
            ((SwipeCompanyCardView) view).bindJob((JTJob) item);
        } else {
            // An item of any other type gets convertView back unchanged, which Android passes as
            // null when there is no view to recycle.
            view = convertView;
        }
        return view;
    }
}
