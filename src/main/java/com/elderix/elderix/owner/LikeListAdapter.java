/*
 * Adapter for the like screen that renders a mixed list of liked users and liked jobs in one row
 * view. Each bind wires a tap listener that opens details and a long-press listener that leads
 * through a confirm dialog to deleteLike. The reply goes to LikeDeleteCallback, which calls the
 * optional OnDeleteListener.
 */
package com.elderix.elderix.owner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elderix.entity.JTJob;
import com.elderix.entity.JTLikeJob;
import com.elderix.entity.JTLikeUser;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.staticView.JTShowImageAndTextItemView;
import com.elderix.util.HttpClient;

import java.util.ArrayList;

/**
 * 喜欢列表
 */
public class LikeListAdapter extends BaseAdapter {

    Context context;
    private ArrayList<Object> items;
    OnDeleteListener deleteListener;

    public LikeListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }


    @Override
    public int getCount() {
        // setItems must be called before the list is shown; with no list set, this throws
        // NullPointerException.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.show_image_and_text_item_view, parent, false);
        }

        Object item = items.get(position);
        String title = "";
        String subTitle = "";
        String avatarUrl = "";
        long ctime = 0L;
        if (item instanceof JTLikeUser) {
            JTUser user = ((JTLikeUser) item).target_object;
            title = user.name;
            // Position and company name are joined by two spaces, so "Manager" and "Ltd" give
            // "Manager  Ltd".
            subTitle = user.company_position + "  " + user.company_name;
            avatarUrl = user.photo_url;
            ctime = ((JTLikeUser) item).ctime;
        } else if (item instanceof JTLikeJob) {
            JTJob job = ((JTLikeJob) item).target_object;
            title = job.name;
            subTitle = job.company.name;
            avatarUrl = job.company.logo_url;
            ctime = ((JTLikeJob) item).ctime;
        }
        view.setTag(item);

        JTShowImageAndTextItemView itemView = (JTShowImageAndTextItemView) view;
        // New listeners are built on every bind, so a recycled row never acts on the item it
        // showed before.
        itemView.setDataWithTime(true, title, subTitle, ctime, avatarUrl, false, new LikeItemClickListener(this, item));
        // Hides the divider only under the last row: with 3 items, position 2 gets GONE and
        // positions 0 and 1 get VISIBLE.
        view.findViewById(R.id.bottom_line).setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.ripple_layout).setOnLongClickListener(new LikeLongClickListener(this, item));
        return view;
    }

    public void deleteLike(String id) {
        // For example, current uid 7 and id "12" give "/users/7/likes/12", which is passed to
        // HttpClient.delete with the base params.
        String url = "/users/" + ApiConfig.currentUid + "/likes/" + id;
        HttpClient.delete(ApiConfig.buildUrl(url), ApiConfig.buildBaseParams(), new LikeDeleteCallback(this));
    }

    public interface OnDeleteListener {
        void onDeleted();
    }


}
