/*
 * Lists the current user's liked users or liked jobs. showUsers picks which list: false by
 * default, which means jobs. loadData fetches that list through requestLikes. The action bar,
 * pull-to-refresh and adapter delete events are all handled by listener objects built with this
 * activity. The progress bar is visible from creation.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.find.FindActionBarSelectView;
import com.elderix.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;

public class LikeActivity extends Activity {

    LikeListAdapter adapter;

    /**
     * Chooses the request path in loadData; false, the default, asks for liked jobs.
     */
    boolean showUsers;
    SwipeRefreshLayout refreshLayout;
    ListView listView;
    ProgressBar progressBar;
    RelativeLayout emptyLayout;
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like);

        adapter = new LikeListAdapter(this);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.like_swipe_refresh_layout);
        //下面的颜色是ProgressBar的颜色，你可以自己定义
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        listView = (ListView) findViewById(R.id.like_list_view);
        listView.setDividerHeight(0);
        progressBar = (ProgressBar) findViewById(R.id.progressbar_view);
        progressBar.setVisibility(View.VISIBLE);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_empty);
        emptyText = (TextView) findViewById(R.id.empty_text);

        FindActionBarSelectView actionBar = (FindActionBarSelectView) findViewById(R.id.like_action_bar);
        actionBar.setLeftImage(R.mipmap.action_bar_back_icon_white);
        actionBar.setRightView(0);
        actionBar.setSelectListener(new LikeActionBarListener(this));

        refreshLayout.setOnRefreshListener(new LikeRefreshListener(this));
        // The adapter's delete listener is a LikeDeletedListener.
        adapter.setOnDeleteListener(new LikeDeletedListener(this));
    }

    /**
     * Loads whichever list showUsers currently selects and delivers it to a LikeResultListener.
     */
    final void loadData () {
        requestLikes(showUsers, new LikeResultListener(this));
    }

    /**
     * Requests up to 100 entries with signed parameters. For currentUid 42 the path is
     * "/users/42/likes/users" when likeUser is true, and "/users/42/likes/jobs" otherwise. The
     * callback keeps likeUser so it knows which kind of item it parsed.
     */
    private void requestLikes (boolean likeUser, ResultListener listener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("limit", 100);
        String url = ApiConfig.buildUrl(likeUser ? "/users/" + ApiConfig.currentUid + "/likes/users" : "/users/" + ApiConfig.currentUid + "/likes/jobs");
        HttpClient.get(url, ApiConfig.buildSignedParams(params), new LikeFetchCallback(this, likeUser, listener));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(this.getClass().getSimpleName()); //统计页面
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(this.getClass().getSimpleName()); //统计页面
        AnalyticsTracker.onPause(this);
    }

    /**
     * Receives the loaded items once a fetch finishes.
     */
    public interface ResultListener {
        void onLoaded(ArrayList<Object> items);
    }
}
