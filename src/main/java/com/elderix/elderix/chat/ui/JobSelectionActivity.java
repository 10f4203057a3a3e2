/*
 * Lists the current user's jobs so one can be picked, and offers job creation when there are none.
 * Each onResume clears the list and, if a uid is stored in shared preferences, loads jobs through
 * JobApi. JobSelectionCallback then hands the result to showJobs. showJobs inflates one row per
 * job with its own click listener, hides the divider under the last row, and switches between the
 * scroll view and the empty layout.
 */
package com.elderix.elderix.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.database.AppCacheManager;
import com.elderix.database.SharedPrefsHelper;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.api.JobApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.util.DictUtils;

import java.util.ArrayList;

public class JobSelectionActivity extends Activity {
    LinearLayout jobContainer;
    Context context;

    private RelativeLayout emptyLayout;
    private ScrollView scrollView;

    private JTUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_selection);
        context = this;
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_empty);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);

        ((ActionBarBackColorView) findViewById(R.id.job_manager_actionBarBack_layout))
                .setActionBar(R.color.blue, "选择职位", null, new JobSelectionActionBarListener(this));

        jobContainer = (LinearLayout) findViewById(R.id.job_manager_parent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
        // Reloads on every resume rather than once in onCreate.
        loadJobs();
    }


    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void loadJobs(){
        jobContainer.removeAllViews();
        // A missing uid defaults to -1, which skips loading and leaves the list empty without
        // showing the empty layout.
        int uid = SharedPrefsHelper.getPreferences(context).getInt("uid", -1);
        if(uid > -1){
            user = AppCacheManager.getInstance().getUser(uid);
            JobApi api = new JobApi(context);
            api.loadJobs(user, new JobSelectionCallback(this, api));
        }
    }

    final void showJobs(ArrayList<Object> result, LinearLayout container){
        // Cleared again here, as a second load may have started before this one answered.
        container.removeAllViews();
        if(result != null && result.size() > 0){
            emptyLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            ViewGroup jobView;
            LayoutInflater inflater = LayoutInflater.from(this);
            new DictUtils(this);
            for(int i=0;i<result.size();i++){
                // Each entry is cast to JTJob, so any other element type throws
                // ClassCastException.
                final JTJob job = (JTJob)result.get(i);
                // Passing jobContainer with false supplies layout params without attaching;
                // addView below attaches the row.
                jobView = (ViewGroup)inflater.inflate(
                        R.layout.item_job_select_view,
                        jobContainer,
                        false
                );
                ((TextView) jobView.findViewById(R.id.job_title)).setText(job.name);
                // Hides the divider on the final row only; with three jobs, that is index 2.
                if(i == result.size() - 1){
                    jobView.findViewById(R.id.bottom_line).setVisibility(View.GONE);
                }

                // Each row gets a listener bound to its own job, which the final local keeps fixed
                // per iteration.
                jobView.findViewById(R.id.item_job_layout).setOnClickListener(new JobSelectClickListener(this, job));
                container.addView(jobView);
            }
        }
        else {
            emptyLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            // The create button's listener is set only on the empty path.
            findViewById(R.id.job_create_button).setOnClickListener(new CreateJobClickListener(this));
        }
    }
}
