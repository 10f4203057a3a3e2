/*
 * Screen for creating a new job posting or editing one passed in the intent. onCreate sets up the
 * job, with defaults when it is new, and gives every row, the publish button and the delete button
 * a listener that receives this activity. Those listeners share the job, the user and the
 * package-visible views through this activity. Results sent back to onActivityResult are written
 * into job, and each onResume redraws every row from job and user in updateViews.
 */
package com.elderix.elderix.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.database.AppCacheManager;
import com.elderix.entity.JTCompany;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.city.CityParser;
import com.elderix.elderix.city.PositionRepository;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.DictUtils;

public class CreateJobActivity extends Activity {

    private Context context;
    private TextView companyView;
    private TextView jobTypeView;
    private TextView jobNameView;
    private TextView jobCountView;
    private TextView jobSalaryView;
    TextView jobDegreeView;
    private TextView currentCityView;
    TextView jobExperienceView;
    EditText descriptionView;

    private RelativeLayout companyLayout;
    private RelativeLayout jobTypeLayout;
    private RelativeLayout jobNameLayout;
    private RelativeLayout jobCountLayout;
    private RelativeLayout jobSalaryLayout;
    private RelativeLayout jobDegreeLayout;
    private RelativeLayout currentCityLayout;
    private RelativeLayout jobExperienceLayout;


    /**
     * Job being edited; results write into it and updateViews reads it.
     */
    JTJob job;
    /**
     * True when the intent carried no job; the delete button is hidden in that case.
     */
    boolean isNew;
    /**
     * Current user from the cache, set only when a uid is logged in.
     */
    JTUser user;

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_job);
        this.context = this;
        loadingDialog = new LoadingDialog(this);

        Intent intent = getIntent();
        // An existing job arrives as a Serializable under "data"; no such extra means a new job.
        job = (JTJob) intent.getSerializableExtra("data");
        String title = intent.getStringExtra("title");
        // A missing or empty title falls back to the publish-job caption.
        if(title == null || title.equals("")) title = "发布职位";

        if (job == null) {
            isNew = true;
            // A new job starts with one opening, salary 10 to 20 (shown as "10K-20K"), degree and
            // experience code 0 and city id 11.
            job = new JTJob();
            job.need_count = 1;
            job.salary_min = 10;
            job.salary_max = 20;
            job.min_degree = 0;
            job.min_experience = 0;
            job.city_id = 11;
        } else {
            isNew = false;
        }

        // With a logged-in uid, the user's company, when there is one, overwrites the job's
        // company, even for an existing job. If no uid is set, user stays null and updateViews
        // throws on user.company.
        if (ApiConfig.currentUid > -1) {
            user = AppCacheManager.getInstance().getUser(ApiConfig.currentUid);
            if (user.company != null)
                job.company = user.company;
        }

        ActionBarBackColorView actionBar = (ActionBarBackColorView) findViewById(R.id.create_job_actionBarBack_layout);
        actionBar.setActionBar(R.color.blue, title, "发布", new CreateJobSubmitListener(this));//创建发布职位页面发布按钮点击事件-->CreateJobSubmitListener
        companyView = (TextView) findViewById(R.id.create_job_company);
        jobTypeView = (TextView) findViewById(R.id.create_job_jobType);
        jobNameView = (TextView) findViewById(R.id.create_job_jobName);
        jobCountView = (TextView) findViewById(R.id.create_job_jobCount);
        jobSalaryView = (TextView) findViewById(R.id.create_job_jobSalary);
        jobDegreeView = (TextView) findViewById(R.id.create_job_jobDegree);
        currentCityView = (TextView) findViewById(R.id.create_job_currentCity);
        jobExperienceView = (TextView) findViewById(R.id.create_job_jobExperience);
        descriptionView = (EditText) findViewById(R.id.create_job_description);
        findViewById(R.id.create_job_description_label).setOnClickListener(new JobActionClickListener(this));

        Button deleteButton = (Button) findViewById(R.id.create_job_deleteButton);
        deleteButton.setVisibility(isNew ? View.GONE : View.VISIBLE);//新建职位时隐藏删除按钮
        deleteButton.setOnClickListener(new DeleteJobClickListener(this));//创建发布职位页面删除按钮点击事件-->DeleteJobClickListener
        // The watcher is added before any setText, so the text set in updateViews reaches it too.
        descriptionView.addTextChangedListener(new DescriptionTextWatcher(this));

        companyLayout = (RelativeLayout) findViewById(R.id.create_job_company_layout);
        jobTypeLayout = (RelativeLayout) findViewById(R.id.create_job_jobType_layout);
        jobNameLayout = (RelativeLayout) findViewById(R.id.create_job_jobName_layout);
        jobCountLayout = (RelativeLayout) findViewById(R.id.create_job_jobCount_layout);
        jobSalaryLayout = (RelativeLayout) findViewById(R.id.create_job_jobSalary_layout);
        jobDegreeLayout = (RelativeLayout) findViewById(R.id.create_job_jobDegree_layout);
        currentCityLayout = (RelativeLayout) findViewById(R.id.create_job_currentCity_layout);
        jobExperienceLayout = (RelativeLayout) findViewById(R.id.create_job_jobExperience_layout);

        companyLayout.setOnClickListener(new FindCompanyClickListener(this));//创建发布职位页面["公司"单元格点击事件]-->FindCompanyClickListener
        jobTypeLayout.setOnClickListener(new ExpectedPositionClickListener(this));//创建发布职位页面["职位类别"单元格点击事件]-->ExpectedPositionClickListener
        jobNameLayout.setOnClickListener(new JobNameClickListener(this));//创建发布职位页面["职位名称"单元格点击事件]-->JobNameClickListener
        jobCountLayout.setOnClickListener(new NeedCountClickListener(this));
        jobSalaryLayout.setOnClickListener(new ExpectedSalaryClickListener(this));//创建发布职位页面["工资"单元格点击事件]-->ExpectedSalaryClickListener
        jobDegreeLayout.setOnClickListener(new MinDegreeClickListener(this));
        currentCityLayout.setOnClickListener(new CurrentCityClickListener(this));//创建发布职位页面["当前所在地"单元格点击事件]-->CurrentCityClickListener
        jobExperienceLayout.setOnClickListener(new ExperienceClickListener(this));

    }

    /**
     * Called from onResume, so each return from another screen shows the latest job values.
     */
    public void updateViews() {
        // The company row is hidden when the user's company has a name; otherwise it shows only
        // while job.company_id is 0 or below.
        if (user.company != null && user.company.name != null) {
            companyLayout.setVisibility(View.GONE);
        } else {
            companyLayout.setVisibility(job.company_id <= 0 ? View.VISIBLE : View.GONE);
        }

        if (user.company != null) {
            companyView.setText(user.company.name);
        }

        // This runs after the user's company text is set, so a non-null job company decides the
        // label.
        if (job.company != null) {
            companyView.setText(job.company.name);
        }

        PositionRepository positionRepository = new PositionRepository();
        // The category title comes from a fresh PositionRepository lookup of category_id on every
        // redraw.
        jobTypeView.setText(positionRepository.findTitleById(job.category_id));
        jobNameView.setText(job.name);
        // The count is shown as plain decimal, e.g. "1" for a new job.
        jobCountView.setText(""+job.need_count);
        // Salary bounds are ints shown with a K suffix: 10 and 20 give "10K-20K".
        jobSalaryView.setText(String.format("%dK-%dK", job.salary_min, job.salary_max));
        DictUtils dictUtils = new DictUtils(this);
        // Degree and experience codes become text through DictUtils, and city_id becomes a name
        // through CityParser.
        jobDegreeView.setText(dictUtils.getDegree(job.min_degree));
        CityParser cityParser = new CityParser(this);
        currentCityView.setText(cityParser.getCityName(job.city_id));
        jobExperienceView.setText(dictUtils.getJobExperience(job.min_experience));
        // Setting the description fires its text watcher on every redraw.
        descriptionView.setText(job.description);
    }


    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);

        // Android delivers onActivityResult before onResume, so the redraw includes any result
        // just stored.
        updateViews();
    }

    @Override
    protected void onPause() {
        super.onPause();

        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Text results come in the "value" extra; a null intent leaves value null, and the text
        // branches then change nothing.
        String value = null;
        if (data != null) {
            value = data.getStringExtra("value");
        }

        // Result codes are matched against ResultConstant ordinals, so the answering screen must
        // set the ordinal of the matching constant as its result code.
        if (resultCode == ResultConstant.RESULT_CURRENT_COMPANY.ordinal()) {
            if (value != null) {
                // This result code writes the returned text into job.name.
                job.name = value;
            }
        } else if (resultCode == ResultConstant.RESULT_COUNT.ordinal()) {
            // The count screen only takes digits.
            if (value != null) {
                job.need_count = Integer.parseInt(value);
            }
        } else if (resultCode == ResultConstant.RESULT_SIGNATURE.ordinal()) {
            if (value != null) {
                job.thread_title = value;
            }
        } else if (resultCode == ResultConstant.RESULT_CURRENT_CITY.ordinal()) {
            if (data != null) {
                // Missing int extras fall back to -1 for city and position, and to 0 for both
                // salary bounds.
                job.city_id = data.getIntExtra("cityId", -1);
            }
        } else if (resultCode == ResultConstant.RESULT_SEARCH_COMPANY.ordinal()) {
            if (data != null) {
                // The picked company replaces job.company; an intent without "data" sets it to
                // null.
                job.company = (JTCompany) data.getSerializableExtra("data");
            }
        } else if (resultCode == ResultConstant.RESULT_POSITION.ordinal()) {
            if (data != null) {
                job.category_id = data.getIntExtra("positionId", -1);
            }
        } else if (resultCode == ResultConstant.RESULT_SALARY.ordinal()) {
            if (data != null) {
                // Both salary bounds are replaced together from one result.
                job.salary_min = data.getIntExtra("minSalary", 0);
                job.salary_max = data.getIntExtra("maxSalary", 0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press finishes with the slide animation; repeats from a held key go
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
