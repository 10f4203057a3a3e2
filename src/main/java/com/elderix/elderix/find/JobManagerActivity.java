/*
 * Screen listing the logged-in user's jobs. Each resume clears the list and, when a uid is stored,
 * asks JobApi for that user's jobs, handing the result to JobManagerLoadCallback. populateJobs
 * fills one row per job, each row's ripple area wired to EditJobClickListener for its job, and
 * switches between the add-job row and the empty placeholder. Both of those start hidden, so
 * neither shows before a load result arrives.
 */
package com.elderix.elderix.find;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.database.AppCacheManager;
import com.elderix.database.SharedPrefsHelper;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.api.JobApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.JTShowImageAndTextItemView;
import com.elderix.util.DictUtils;
import com.elderix.util.JobFormatter;

import java.util.ArrayList;

public class JobManagerActivity extends Activity {

    private JTUser currentUser;
    LinearLayout jobListLayout;
    private RelativeLayout emptyLayout;
    private LinearLayout addJobLayout;
    private Button createButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_manager);

        ((ActionBarBackColorView) findViewById(R.id.job_manager_actionBarBack_layout)).setActionBar(R.color.blue, "我的职位", null,
                                                                                                    new JobManagerBackClickListener(this));

        jobListLayout = findViewById(R.id.job_manager_parent);
        emptyLayout = findViewById(R.id.layout_empty);
        addJobLayout = findViewById(R.id.job_manager_addJob);
        createButton = findViewById(R.id.job_create_button);

        // Both stay hidden until populateJobs decides which one the loaded list calls for.
        addJobLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        addJobLayout.setOnClickListener(new CreateJobClickListener(this));
        createButton.setOnClickListener(new CreateJobButtonClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);

        // Reloading on every resume, not only in onCreate, lets the list pick up jobs created or
        // edited on screens opened from here.
        reloadJobs();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }

    public void reloadJobs() {
        // Clearing first keeps rows from piling up across repeated resumes.
        jobListLayout.removeAllViews();
        int uid = SharedPrefsHelper.getPreferences(this).getInt("uid", -1);
        // -1 is the default for a missing uid; with no stored user nothing is requested, so the
        // list stays empty and both the placeholder and the add-job row stay as they were.
        if (uid > -1) {
            currentUser = AppCacheManager.getInstance().getUser(uid);
            JobApi jobApi = new JobApi(this);
            jobApi.loadJobs(currentUser, new JobManagerLoadCallback(this, jobApi));
        }
    }

    /**
     * Rows go into the jobListLayout argument; the field of the same name only serves as the
     * inflation parent for layout params, and with attachToRoot false inflate does not attach the
     * row itself.
     */
    final void populateJobs(ArrayList<Object> jobs, LinearLayout jobListLayout) {
        if (jobs != null && jobs.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            addJobLayout.setVisibility(View.VISIBLE);

            LayoutInflater inflater = LayoutInflater.from(this);
            DictUtils dictUtils = new DictUtils(this);
            for (int i = 0; i < jobs.size(); i++) {
                // Every element must be a JTJob, or the cast throws ClassCastException.
                JTJob job = (JTJob) jobs.get(i);
                JTShowImageAndTextItemView jobView = (JTShowImageAndTextItemView) inflater
                    .inflate(R.layout.show_image_and_text_item_view,
                           this.jobListLayout,
                           false);
                // Builds the secondary line from salary, city, years of experience and minimum
                // degree, separated by double spaces; experience and degree codes are turned into
                // text through DictUtils.
                String subText = String.format("%s  %s  %s年工作经验  %s学历",
                                               JobFormatter.formatSalary(job),
                                               job.city_name,
                                               dictUtils.getJobExperienceInt(job.min_experience),
                                               dictUtils.getDegree(job.min_degree));
                // The tag carries the job, so code that receives only the row view can recover it.
                jobView.setTag(job);
                jobView.setData(false, job.name, subText, null, new JobManagerCardListener(this));
                // Clicks on the row's ripple_layout child go to the edit listener for this row's
                // job, separately from the card listener passed to setData.
                jobView.findViewById(R.id.ripple_layout).setOnClickListener(new EditJobClickListener(this, job));
                jobListLayout.addView(jobView);
            }
        } else {
            // A null or empty list both end up here: placeholder shown, add-job row hidden.
            emptyLayout.setVisibility(View.VISIBLE);
            addJobLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back is consumed, closing with the slide animation; repeats from
        // a held key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
