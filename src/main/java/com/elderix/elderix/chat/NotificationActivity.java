package com.elderix.elderix.chat;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.widget.ListView;

import com.elderix.elderix.R;
import com.elderix.elderix.api.NotificationApi;
import com.elderix.elderix.mainView.MainViewNavigator;
import com.elderix.elderix.staticView.ActionBarBackColorView;

/**
 * Notification list screen that supports pull-to-refresh.
 */
public class NotificationActivity extends Activity {

    ListView notificationList;
    SwipeRefreshLayout refreshLayout;
    NotificationAdapter notificationAdapter;

    public NotificationActivity() {}

    /**
     * Loading is asynchronous. NotificationsLoadedCallback gets a reference to this activity for
     * handling the result.
     */
    public void loadNotifications() {
        NotificationApi.load(new NotificationsLoadedCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        this.refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.notification_refresh_layout);
        // The refresh spinner cycles through these four colors in order.
        refreshLayout.setColorSchemeResources( android.R.color.holo_blue_light,
                                               android.R.color.holo_red_light,
                                               android.R.color.holo_orange_light,
                                               android.R.color.holo_green_light);
        this.notificationList = (ListView) this.findViewById(R.id.notification_list);

        // A height of 0 removes the dividers between notification rows.
        this.notificationList.setDividerHeight(0);

        this.notificationAdapter = new NotificationAdapter(this);

        ActionBarBackColorView actionBarBackColorView = (ActionBarBackColorView)this.findViewById(R.id.notification_akb);

        // The first argument is a resource id passed as a literal number, and "通知" is the title.
        // The third argument is null.
        actionBarBackColorView.setup(2131558421, "通知", null, new NotificationBackListener(this));

        this.refreshLayout.setOnRefreshListener(new NotificationRefreshListener(this));

        // Loads once at creation. Later loads only happen through the refresh listener.
        this.loadNotifications();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the main view instead of the previous screen. Repeated key events fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            MainViewNavigator.navigateToMain(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
