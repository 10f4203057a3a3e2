/*
 * Pull-to-refresh handler for the notification list: a pull starts only when the list is scrolled
 * to its top, and it reloads through loadNotifications, whose callback closes the header.
 */
package com.elderix.elderix.chat.ui;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class NotificationRefreshHandler implements PtrHandler {

    final NotificationActivity activity;

    NotificationRefreshHandler(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loadNotifications();
    }
}
