/*
 * Settings screen that fills two sections with one tappable row each: a password-change row and a
 * feedback row. Each row gets its own listener object holding this activity. A logout button is
 * shown only when the stored uid is above -1. openChat starts ChatActivity for a given user. The
 * LoadingDialog is built at the start of onCreate and kept in a package-visible field.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.ListItemViews;
import com.elderix.elderix.staticView.LoadingDialog;

import java.util.ArrayList;

public class SettingActivity extends Activity {

    /**
     * Created before any row or button listener exists, so it is already set whenever one of them
     * runs.
     */
    LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        loadingDialog = new LoadingDialog(this);
        ActionBarBackColorView actionBar = (ActionBarBackColorView) findViewById(R.id.setting_actionBarBack_layout);
        actionBar.setActionBar(R.color.blue, "设置", null, new SettingActionListener(this));
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.setting_info_parent);
        ArrayList<String> items = buildPasswordItems();
        // Each row here gets a new SettingPasswordClickListener, and the list holds one item, so
        // there is one row.
        for (int i = 0; i < items.size(); i++) {
            ViewGroup vg = ListItemViews.createSingleItemPlain(this, -1,
                    items.get(i), null, true, 16, 20);
            vg.setOnClickListener(new SettingPasswordClickListener(this));
            linearLayout.addView(vg);
        }
        linearLayout = (LinearLayout) findViewById(R.id.setting_help_parent);
        items = buildHelpItems();
        // The help section follows the same pattern with SettingUserInfoClickListener and its
        // single feedback item.
        for (int i = 0; i < items.size(); i++) {
            ViewGroup vg = ListItemViews.createSingleItemPlain(this, -1,
                    items.get(i), null, true, 16, 20);
            vg.setOnClickListener(new SettingUserInfoClickListener(this));
            linearLayout.addView(vg);
        }

        // only shown while a user is signed in
        Button logonButton = (Button) findViewById(R.id.setting_logon_button);
        // A uid of -1 or lower hides the button, while 0 and above show it. The click listener is
        // attached either way.
        logonButton.setVisibility(ApiConfig.currentUid <= -1 ? View.GONE : View.VISIBLE);
        logonButton.setOnClickListener(new SettingLogoutClickListener(this));

    }

    /**
     * Passes the user under the "data" extra and opens the chat screen with the slide transition.
     */
    final void openChat(JTUser user) {
        Intent intent = new Intent();
        intent.putExtra("data", user);
        intent.setClass(this, ChatActivity.class);
        ActivityTransitions.startActivityWithSlide(this, intent);
    }

    private ArrayList<String> buildPasswordItems() {
        ArrayList<String> result = new ArrayList<String>();
        result.add("修改密码");
        return result;
    }

    private ArrayList<String> buildHelpItems() {
        ArrayList<String> result = new ArrayList<String>();
        result.add("意见建议");
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press is consumed, to finish with the slide animation. Held-key
        // repeats and other keys go to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page start here pairs with the page end in onPause under the same class name.
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }

}
