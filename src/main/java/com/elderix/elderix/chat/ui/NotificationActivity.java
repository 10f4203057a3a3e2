/*
 * Shows notifications in a pull-to-refresh list. onCreate sets up the action bar and calls
 * initView, which wires up the adapter, the Material header and NotificationRefreshHandler, then
 * starts the first load. Each load, whether the first or a pulled one, asks
 * NotificationApi.fetchLikes for up to 100 items, and NotificationLoadCallback fills the adapter
 * and closes the header. The unread count from the launching intent is used once and then cleared
 * by that callback.
 */
package com.elderix.elderix.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.R;
import com.elderix.elderix.api.NotificationApi;
import com.elderix.elderix.chat.adapter.NotificationAdapter;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.util.KeyboardUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.HashMap;

public class NotificationActivity extends Activity {
    ListView listView;

    NotificationAdapter adapter;

    private Context context;

    /**
     * Unread count passed in by the caller; NotificationLoadCallback sets it to 0 after the first
     * list arrives, so later refreshes pass 0 to the adapter.
     */
    int unreadNum;

    protected PtrFrameLayout refreshLayout; // 下拉刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_notification);
        ((ActionBarBackColorView) findViewById(R.id.notification_action_bar)).setActionBar(R.color.blue, "通知",
            null, new ActionBarBackListener(this));
        initView();
    }

    public void initView(){
        listView = (ListView) findViewById(R.id.notification_list_view);
        listView.setDividerHeight(0);

        adapter = new NotificationAdapter(this);
        // Defaults to 0 when the intent carries no unreadNum extra.
        unreadNum = getIntent().getIntExtra("unreadNum", 0);
        adapter.setUnreadCount(unreadNum);
        listView.setAdapter(adapter);

        refreshLayout = (PtrFrameLayout) findViewById(R.id.material_style_ptr_frame);
        MaterialHeader header = new MaterialHeader(this);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        // 20 dp above and below, converted to pixels for this screen's density.
        header.setPadding(0, KeyboardUtil.dpToPx(context, 20.0F), 0, KeyboardUtil.dpToPx(context, 20.0F));
        header.setPtrFrameLayout(refreshLayout);

        // The header stays at least 1000 ms while loading and takes 1500 ms to close.
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(1500);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new NotificationRefreshHandler(this));

        // The load callback uses both adapter and refreshLayout, so both are set up before the
        // first fetch.
        loadNotifications();
    }

    public void loadNotifications() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // A limit of 100 is sent on every load, including pulled refreshes.
        params.put("limit", 100);
        NotificationApi.fetchLikes(params, new NotificationLoadCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(this.getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(this.getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Only the first back press is handled and key repeats are ignored; returning true marks
        // the key as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
