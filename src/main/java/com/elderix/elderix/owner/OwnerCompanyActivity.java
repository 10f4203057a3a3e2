/*
 * Shows the "my company" screen: an action bar titled 我的公司 with a back listener, plus one button
 * handled by OwnerCompanyAddClickListener. The first back key press closes the screen with the
 * slide animation. Analytics page start and end are recorded on resume and pause.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

public class OwnerCompanyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_company);

        ActionBarBackColorView view = (ActionBarBackColorView) findViewById(R.id.owner_company_actionBarBack_layout);
        view.setActionBar(R.color.blue, "我的公司", null, new OwnerCompanyBackListener(this));
        findViewById(R.id.owner_company_find_my_company).setOnClickListener(new OwnerCompanyAddClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Held-key repeats and non-back keys fall through to the default handling; only the first
        // back press triggers the slide exit.
        boolean result;
        if (keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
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
}
