/*
 * Job detail screen for the JTJob passed in the "data" extra. onCreate fills the page from that
 * object through initData, which also sets up the chat control, and initViews. It then requests
 * the job again from "/jobs/{id}" through JobDetailLoadCallback. The like state starts from
 * job.is_liked, is changed by JobFavoriteClickListener and drawn by refreshLikeIcon, and on close
 * a like may be announced with CardLikedEvent. TaggedValue events arriving through EventBus open a
 * MatcherDialog.
 */
package com.elderix.elderix.find;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elderix.DinPro.DinProTextView;
import com.elderix.UMShare.ShareHelper;
import com.elderix.umeng.AnalyticsTracker;
import com.elderix.entity.JTJob;
import com.elderix.elderix.R;
import com.elderix.elderix.base.BaseActivity;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.model.CardLikedEvent;
import com.elderix.elderix.model.TaggedValue;
import com.elderix.elderix.find.dialog.MatcherDialog;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.util.LinkTextView;
import com.elderix.util.DictUtils;
import com.elderix.util.HttpClient;
import com.elderix.util.ImageLoader;

import de.greenrobot.event.EventBus;

public class JobDetailActivity extends BaseActivity {

    JTJob job;

    boolean isLiked;
    /**
     * True only when the intent carries "isOnlyScan" as true; it hides the chat control.
     */
    private boolean isOnlyScan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);

        initData();
        initViews();
        loadJob();

    }

    public void initData() {
        // job and job.user are dereferenced throughout, so both must be present in the extra.
        job = (JTJob) getIntent().getSerializableExtra("data");

        // Needs job set on the previous line, since it compares the publisher's id with the
        // current user.
        initSwipeControl();

        String shareUrl = ShareHelper.jobUrl + job.id;
        ActionBarBackColorView actionBarBackColorView = (ActionBarBackColorView) findViewById(R.id.job_hunter_actionBarBack_layout);
        ImageView likeIcon = (ImageView) actionBarBackColorView.findViewById(R.id.action_bar_like);

        // The like icon is hidden for the current user's own job.
        if (ApiConfig.currentUid == job.user.id) {
            likeIcon.setVisibility(View.GONE);
        }

        // 0 means not liked; any other value, such as 1, counts as liked.
        if (job.is_liked == 0) {
            isLiked = false;
            likeIcon.setImageResource(R.mipmap.ic_heart_white);
        } else {
            isLiked = true;
            likeIcon.setImageResource(R.mipmap.ic_heart_pressed);
        }

        actionBarBackColorView.findViewById(R.id.action_bar_like_layout).setVisibility(View.VISIBLE);
        likeIcon.setOnClickListener(new JobFavoriteClickListener(this, likeIcon));

        // Share receives the job link, jobUrl followed by the job id.
        actionBarBackColorView.setActionBarWithIcon(
                R.color.blue,
                "职位详情",
                R.mipmap.share_white_icon,
                new ShareJobListener(this, shareUrl));
    }

    public void initViews() {

        CompanyPreviewView companyInfoView = (CompanyPreviewView) findViewById(R.id.job_detail_companyInfo_view);

        // The company preview is bound straight from the intent's job.
        companyInfoView.bindCompany(job.company);

            /*工作描述*/
        DinProTextView jobDescription = (DinProTextView) findViewById(R.id.job_detail_jobDescription_layout);
        // The description is also passed to LinkTextView with a callback bound to this activity.
        if (job.description != null && !"".equals(job.description)) {
            jobDescription.setText(job.description);
            new LinkTextView(context, jobDescription, job.description, new JobDetailCallback(this));
        }

        /*发布人信息*/
        RelativeLayout publisherLayout = (RelativeLayout) findViewById(R.id.job_detail_publisher_view);
        DinProTextView publisherName = (DinProTextView) findViewById(R.id.job_detail_publisher_name);
        DinProTextView publisherDescription = (DinProTextView) findViewById(R.id.job_detail_publisher_position);
        ImageView publisherPhoto = (ImageView) findViewById(R.id.job_detail_publisher_photo);
        ImageLoader.loadImage(JobDetailActivity.this, publisherPhoto, job.user.photo_url, R.mipmap.default_people_icon);
        publisherName.setText(job.user.name);
        publisherDescription.setText(job.user.company_position);
        publisherLayout.setOnClickListener(new HunterProfileClickListener(this));

        /*职位信息 岗位名称、薪资待遇、学历要求、经验要求、工作地址*/
        DinProTextView jobInfoJobNameDescription = (DinProTextView) findViewById(R.id.job_detail_jobInfo_jobName);
        DinProTextView jobInfoJobSalaryDescription = (DinProTextView) findViewById(R.id.job_detail_jobInfo_salary);
        DinProTextView jobInfoJobDegreeDescription = (DinProTextView) findViewById(R.id.job_detail_jobInfo_degree);
        DinProTextView jobInfoJobExperienceDescription = (DinProTextView) findViewById(R.id.job_detail_jobInfo_experience);
        DinProTextView jobInfoJobLocationDescription = (DinProTextView) findViewById(R.id.job_detail_jobInfo_location);
        RelativeLayout jobLocationLayout = (RelativeLayout) findViewById(R.id.job_detail_jobInfo_location_layout);

        JobAddressClickListener addressListener = new JobAddressClickListener(this);

        if (job.name != null && !"".equals(job.name)) {
            jobInfoJobNameDescription.setText(job.name);
        }
        // Always set, e.g. salary_min 8 and salary_max 15 show "8-15".
        jobInfoJobSalaryDescription.setText(String.format("%d-%d", job.salary_min, job.salary_max));

        DictUtils dictUtils = new DictUtils(this);
        // Values below 0 mean unset and leave the layout text; 0 is a real value and is looked up.
        if (job.min_degree > -1) {
            jobInfoJobDegreeDescription.setText(dictUtils.getDegree(job.min_degree));
        }
        if (job.min_experience > -1) {
            jobInfoJobExperienceDescription.setText(dictUtils.getJobExperience(job.min_experience));
        }
        // The location row is clickable only when an address exists.
        if (job.address != null && !"".equals(job.address)) {
            jobInfoJobLocationDescription.setText(job.address);
            jobLocationLayout.setOnClickListener(addressListener);
        }
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Only the first back press is taken over to close with a slide; repeats from a held key,
        // and every other key, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is keyed by the class name and is closed with the same name in onPause.
        AnalyticsTracker.onPageStart(getClass().getSimpleName());   //页面标识
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }

    public void initSwipeControl() {
        FindSwipeCardChatView chatView = (FindSwipeCardChatView) findViewById(R.id.find_swipe_card_control_layout);

        // The extra is read again only when it is true, so isOnlyScan stays false otherwise.
        if (getIntent().getBooleanExtra("isOnlyScan", false)) {
            isOnlyScan = getIntent().getBooleanExtra("isOnlyScan", false);
        }

        /*是我自己发布的岗位, 或从聊天里打开(已在聊天中)*/
        if (ApiConfig.currentUid == job.user.id || isOnlyScan) {
            chatView.setVisibility(View.GONE);
        } else {
            chatView.setChatClickListener(new ChatClickListener(this));
        }
    }

    private void loadJob() {
        final String url = ApiConfig.buildUrl("/jobs/" + job.id);
        // The URL for job 12 is built from "/jobs/12"; the response is handled by
        // JobDetailLoadCallback with this activity.
        HttpClient.get(url, ApiConfig.buildBaseParams(), new JobDetailLoadCallback(this));
    }

    public void refreshLikeIcon() {
        ActionBarBackColorView actionbar = (ActionBarBackColorView) findViewById(R.id.job_hunter_actionBarBack_layout);
        ImageView likeIcon = (ImageView) actionbar.findViewById(R.id.action_bar_like);
        // Draws from isLiked alone, so callers change isLiked before calling this.
        likeIcon.setImageResource(isLiked ? R.mipmap.ic_heart_pressed : R.mipmap.ic_heart_white);
    }

    @Override
    protected void onDestroy() {
        // A like made on this page is announced when it closes, if the page was opened from a
        // find card (only FindCardClickListener passes "isOnlyMessage"); FindFragment then swipes
        // that card right.
        if (isLiked && getIntent().hasExtra("isOnlyMessage")) {
            EventBus.getDefault().post(new CardLikedEvent());
        }
        super.onDestroy();
    }

    public void onEvent(TaggedValue taggedValue) {
        // Codes 1 and 0 both open a MatcherDialog with the event's value; other codes open
        // nothing.
        if (taggedValue.getCode() == 1) {
            new MatcherDialog(this, taggedValue.getValue()).show();
        } else if (taggedValue.getCode() == 0) {
            new MatcherDialog(this, taggedValue.getValue()).show();
        }
        // Delivery is cancelled for every code, so subscribers after this one do not receive the
        // event.
        EventBus.getDefault().cancelEventDelivery(taggedValue);
    }

}
