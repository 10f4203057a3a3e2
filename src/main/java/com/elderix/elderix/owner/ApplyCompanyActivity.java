/*
 * Shows the user which company team they have asked to join, taken from the JTUser passed as the
 * "data" extra, and hands that user to ApplyCompanyClickListener on the cancel button. The back
 * key finishes with a slide transition, and AnalyticsTracker gets page start and end around
 * onResume and onPause.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;

public class ApplyCompanyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_company);

        JTUser currentUser = (JTUser) getIntent().getSerializableExtra("data");

        TextView contentText = (TextView) findViewById(R.id.apply_company_content);
        Button cancelButton = (Button) findViewById(R.id.apply_company_cancel_button);

        int companyId = currentUser.pending_company_id;
        // Shows the pending company's name; only the numeric id is shown when no name came with it.
        contentText.setText(String.format("您正在申请加入【%s】公司团队",
                currentUser.pending_company != null ? currentUser.pending_company.name : companyId));

        cancelButton.setOnClickListener(new ApplyCompanyClickListener(this, currentUser));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Only the first back event is consumed here. Repeats from a held key and all other keys
        // fall through to the default handling.
        if(keyCode== KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
            ActivityTransitions.finishActivityWithSlide(this);
            ret = true;
        }else ret =super.onKeyDown(keyCode, event);
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same simple class name, so the
        // two calls pair up.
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
