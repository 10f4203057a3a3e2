/*
 * Screen for picking which of the current user's jobs are checked in a filter. onCreate wires the
 * action bar and buttons and copies the saved "filterJob" id set from preferences. Each onResume
 * calls loadJobs, which requests the user's jobs with a callback built on this activity. showJobs
 * turns a job list into one checkable row per job, checked when its id is in the set. The
 * listeners all receive this activity, so filterJobIds, parentLayout and the rows' job tags are
 * their shared state.
 */
package com.elderix.elderix.find;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.database.AppCacheManager;
import com.elderix.database.SharedPrefsHelper;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.ListItemViews;
import com.elderix.util.HttpClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class FilterActivity extends Activity {

    LinearLayout parentLayout;

    /**
     * Ids of checked jobs as decimal strings, compared with String.valueOf(job.id); never null
     * after onCreate.
     */
    Set<String> filterJobIds;
    private TextView labelView;
    private LinearLayout bottomLayout;
    private RelativeLayout emptyLayout;
    private Button createButton;
    private JTUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        // Logged once per creation, not on every resume.
        AnalyticsTracker.onEvent("filter_user");

        ActionBarBackColorView actionBar = (ActionBarBackColorView) findViewById(R.id.filter_actionBarBack_layout);
        actionBar.setActionBar(R.color.blue, "筛选", "完成", new FilterActionBarListener(this));

        parentLayout = (LinearLayout) findViewById(R.id.filter_parent);
        labelView = (TextView) findViewById(R.id.filter_label);

        emptyLayout = (RelativeLayout) findViewById(R.id.layout_empty);
        bottomLayout = (LinearLayout) findViewById(R.id.filter_bottom_layout);
        createButton = (Button) findViewById(R.id.job_create_button);
        // The empty view and the bottom bar stay hidden until showJobs knows whether any jobs
        // exist.
        emptyLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        createButton.setOnClickListener(new NewJobClickListener(this));

        findViewById(R.id.filter_publish_job).setOnClickListener(new AddJobClickListener(this));
        findViewById(R.id.filter_manager_job).setOnClickListener(new JobManagerClickListener(this));


        SharedPreferences prefs = SharedPrefsHelper.getPreferences(this);
        // With no saved set, this starts an empty set, so no job begins checked. The saved set is
        // copied, since the one preferences return must not be changed.
        filterJobIds = prefs.getStringSet("filterJob", null);
        if (filterJobIds == null) {
            filterJobIds = new HashSet<String>();
        } else {
            filterJobIds = new HashSet<String>(filterJobIds);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);

        // Jobs are requested again on every resume, not only once.
        loadJobs();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void loadJobs() {
        // The uid comes from preferences, not ApiConfig.currentUid. With none saved, no request is
        // made and the empty view and bottom bar stay hidden.
        int uid = SharedPrefsHelper.getPreferences(this).getInt("uid", -1);//得到保存的当前用户的uid
        if (uid > -1) {
            this.user = AppCacheManager.getInstance().getUser(uid);
            // The path uses the cached user's id, e.g. "/users/42/jobs", so the user must be in
            // the cache for this uid.
            HttpClient.get(ApiConfig.buildUrl("/users/" + user.id + "/jobs"), ApiConfig.buildBaseParams(), new FilterJobRequestCallback(this));
        }
    }

    /**
     * Rows are only appended here; the request callback removes the old ones first, so a reload
     * does not add a second copy.
     */
    final void showJobs(ArrayList<Object> items) {
        if (items != null && items.size() > 0) {
            labelView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < items.size(); ++i) {
                RelativeLayout dataLayout;
                final JTJob job = (JTJob) items.get(i);
                JobCheckChangeListener listener = new JobCheckChangeListener(this);
                // The set is never null here, and when it is empty contains would give false
                // anyway, so both branches check rows the same way.
                if (filterJobIds != null && filterJobIds.size() > 0) {
                    // The last flag is true only for the final row; for 3 jobs, only when i is 2.
                    dataLayout = ListItemViews.createFilterItem(this, job.name, filterJobIds.contains(String.valueOf(job.id)), listener, i == items.size() - 1);
                } else {
                    dataLayout = ListItemViews.createFilterItem(this, job.name, false, listener, i == items.size() - 1);
                }

                // The row's tag holds its job, so listeners can tell which job a row stands for.
                dataLayout.setTag(job);
                parentLayout.addView(dataLayout);
            }
        } else {
            // A null or empty list hides the label and bottom bar and shows the empty view.
            labelView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
