/*
 * Shows one job seeker's profile: header, introduction, work, education and project sections,
 * published jobs and company preview. onCreate resolves `user` from the intent, binds views, sets
 * up the action bar and requests the user's info, in that order, because `initActionBar` and
 * `loadUser` read `user.id`. Each `onResume` calls `refreshViews`, which fills the header and
 * fires the resume and job requests; `showResume` and `showJobs` rebuild their sections from the
 * parsed data. The fields `user`, `liked` and `likeState` are shared with the listeners and
 * callbacks that are given this activity.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elderix.DinPro.DinProTextView;
import com.elderix.umeng.AnalyticsTracker;
import com.elderix.entity.JTCompanyExp;
import com.elderix.entity.JTEducationExp;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTProjectExp;
import com.elderix.entity.JTResume;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.base.BaseActivity;
import com.elderix.elderix.model.CardLikedEvent;
import com.elderix.elderix.model.TaggedValue;
import com.elderix.elderix.find.dialog.MatcherDialog;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.CustomScrollView;
import com.elderix.elderix.staticView.JTShowImageAndTextItemView;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.elderix.util.LinkTextView;
import com.elderix.util.DictUtils;
import com.elderix.util.HttpClient;
import com.elderix.util.JobFormatter;
import com.elderix.util.KeyboardUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import de.greenrobot.event.EventBus;

public class JobHunterActivity extends BaseActivity {
    private FrameLayout frameLayout = null;
    /**
     * Set only when the "data" extra is a JTJob. If neither "chatUser" nor "data" supplies a
     * JTUser, `handleIntent` takes `user` from `job.user`, so the intent must carry one of the
     * three.
     */
    JTJob job = null;   // 启动intent 可能需要获取的参数
    public static String intentCanChat = "intent_can_chat";

    // ******* status ********
    boolean liked;
    /**
     * Created in `handleIntent` and shown only while a chat user is being fetched.
     */
    LoadingDialog loadingDialog;
    // ******** user data *********
    JTUser user = null;

    String shareTitle = "晨光人才";
    String shareContent = "快快来约";

    private JobHunterHeadView headView;
    private DinProTextView introductionView;
    /**
     * Each inner layout (jobExperience, degreeExperience, projectExperience, publishJob) holds the
     * rows. Its matching *Parent is the whole section, set GONE when there are no rows.
     */
    private LinearLayout jobExperience;
    private LinearLayout degreeExperience;
    private LinearLayout projectExperience;
    private LinearLayout publishJob;
    private LinearLayout jobExperienceParent;
    private LinearLayout degreeExperienceParent;
    private LinearLayout projectExperienceParent;
    private LinearLayout publishJobParent;

    /**
     * The bottom chat control. It is hidden when the shown user is the signed-in user.
     */
    private FindSwipeCardChatView chatView;

    private LinearLayout companyParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyboardUtil.setStatusBarColorRes(this, R.color.black_transparent_40);
        setContentView(R.layout.activity_job_hunter);

        // Must run first: it fills `user`, which `initActionBar`, `loadUser` and `refreshViews`
        // all dereference.
        handleIntent();

        bindViews();

        initActionBar();

        // The request goes out here, but `onResume` still calls `refreshViews` with the intent's
        // user before any response arrives.
        loadUser();
    }

    /**
     * Hides the like icon on one's own profile. It then hands the bar's icons and title to
     * JobHunterScrollListener, which is attached as the scroll view's listener.
     */
    public void initActionBar() {
        ActionBarBackColorView actionBarLayout = (ActionBarBackColorView) findView(R.id.job_hunter_actionBarBack_layout);
        final ImageView action_bar_color_icon = (ImageView) findViewIn(actionBarLayout, R.id.action_bar_color_left_icon);
        final ImageView action_bar_like_icon = (ImageView) findViewIn(actionBarLayout, R.id.action_bar_like);
        final ImageView action_bar_share_icon = (ImageView) findViewIn(actionBarLayout, R.id.action_bar_color_right_icon);
        final TextView action_bar_title = (TextView) findViewIn(actionBarLayout, R.id.action_bar_color_title);

        if (ApiConfig.currentUid == user.id)
            action_bar_like_icon.setVisibility(View.GONE);

        CustomScrollView scrollView = (CustomScrollView) findViewById(R.id.custom_scroll_view);
        scrollView.setOnScrollListener(new JobHunterScrollListener(this, actionBarLayout, action_bar_color_icon, action_bar_like_icon, action_bar_share_icon, action_bar_title));
    }

    /**
     * Chooses the user in this order: the "chatUser" extra, then a "data" extra that is a JTJob
     * (using its user) or a JTUser. After that it sets up the like icon, the share action and the
     * chat control.
     */
    public void handleIntent() {
        loadingDialog = new LoadingDialog(this);

        Intent intent = getIntent();
        JTUser chatUser = (JTUser) intent.getSerializableExtra("chatUser");
        if(chatUser != null) {
            user = chatUser;
            // The intent's chat user is shown while UserApi.fetchUser runs. ContactSaveCallback
            // gets both this activity and that user.
            loadingDialog.show();
            UserApi.fetchUser(chatUser.id, new ContactSaveCallback(this, chatUser));
        }else {
            Serializable serializable = intent.getSerializableExtra("data");
            if (serializable instanceof JTJob) {
                job = (JTJob) serializable;
            } else if (serializable instanceof JTUser) {
                user = (JTUser) serializable;
            }
            if (user == null) {
                user = job.user;
            }
        }

        Log.e("user.is_liked", " " + user.is_liked);

        ActionBarBackColorView actionBarLayout = (ActionBarBackColorView) findViewById(R.id.job_hunter_actionBarBack_layout);
        final ImageView like_icon = (ImageView) actionBarLayout.findViewById(R.id.action_bar_like);

        // 0 means unliked. Any other value, for example 1, means liked.
        if (user.is_liked == 0) {
            liked = false;
            like_icon.setImageResource(R.mipmap.ic_heart_unpressed);
        } else {
            liked = true;
            like_icon.setImageResource(R.mipmap.ic_heart_pressed);
        }
        // The like layout is always made visible here; `initActionBar` then hides only the icon on
        // one's own profile.
        actionBarLayout.findViewById(R.id.action_bar_like_layout).setVisibility(View.VISIBLE);
        like_icon.setOnClickListener(new LikeClickListener(this, like_icon));
        // Transparent bar with a null second argument and the black share icon, wired to
        // ShareBackClickListener.
        actionBarLayout.setActionBarWithIcon(R.color.black_transparent, null,
                R.mipmap.share_black_icon,new ShareBackClickListener(this));

        chatView = (FindSwipeCardChatView) findViewById(R.id.find_swipe_card_control_layout);
        chatView.setChatClickListener(new HunterChatClickListener(this));
        // This check covers only the chat-user path. `refreshViews` hides the control again for
        // every path where `user.id` matches the current uid.
        if(chatUser != null && ApiConfig.currentUid == chatUser.id) {
            chatView.setVisibility(View.GONE);
        }else {
            chatView.setVisibility(View.VISIBLE);
        }
    }

    public void bindViews() {
        headView = (JobHunterHeadView) findViewById(R.id.job_hunter_head_layout);
        introductionView = (DinProTextView) findViewById(R.id.job_hunter_base_info_introduction);
        jobExperience = (LinearLayout) findViewById(R.id.job_hunter_owner_job_experience);
        jobExperienceParent = (LinearLayout) findViewById(R.id.job_hunter_owner_job_experience_parent);
        degreeExperience = (LinearLayout) findViewById(R.id.job_hunter_owner_degree_experience);
        degreeExperienceParent = (LinearLayout) findViewById(R.id.job_hunter_owner_degree_experience_parent);
        projectExperience = (LinearLayout) findViewById(R.id.job_hunter_owner_project_experience);
        projectExperienceParent = (LinearLayout) findViewById(R.id.job_hunter_owner_project_experience_parent);
        publishJob = (LinearLayout) findViewById(R.id.job_hunter_owner_publish_job);
        publishJobParent = (LinearLayout) findViewById(R.id.job_hunter_owner_publish_job_parent);
        companyParent = (LinearLayout) findViewById(R.id.job_hunter_owner_job_company_parent);
    }

    /**
     * Runs on every `onResume`. Each return to the screen rebinds the header and sends fresh
     * resume and job requests. It does nothing while `user` is null.
     */
    final void refreshViews() {
        if (user == null) {
            return;
        }
        headView.bindUser(user);
        if (user.id == ApiConfig.currentUid) {
            chatView.setVisibility(View.GONE);
        }
        // A null or empty introduction leaves the layout's text unchanged.
        if(user.introduction != null && !"".equals(user.introduction)) {
            introductionView.setText(user.introduction);
            // The LinkTextView instance is not kept. It is given the view, the text and an
            // ExperienceCallback bound to this activity.
            new LinkTextView(context, introductionView, user.introduction, new ExperienceCallback(this));
        }

        loadResume();

        loadJobs();

        showCompany(user);
    }

    private void loadResume() {
        // For example, a user id of 42 gives the path "/users/42/resume" before ApiConfig.buildUrl
        // builds the full URL.
        String resumeUrl = ApiConfig.buildUrl("/users/" + user.id + "/resume");
        HttpClient.get(resumeUrl, ApiConfig.buildBaseParams(), new ResumeCallback(this));
    }

    /**
     * Handles the company, education and project lists the same way. A non-empty list shows its
     * section, clears the old rows and adds one inflated row per entry; a null or empty list hides
     * the section. `resume` itself must not be null.
     */
    void showResume(JTResume resume) {
        LayoutInflater inflater = LayoutInflater.from(this);
        if (resume.company != null && resume.company.size() > 0) {
            jobExperienceParent.setVisibility(View.VISIBLE);
            // Needed because `refreshViews` runs on every `onResume`; without it, rows from
            // earlier loads would pile up.
            jobExperience.removeAllViews();
            for (int i = 0; i < resume.company.size(); i++) {
                JTCompanyExp data = resume.company.get(i);
                // Inflated with the parent only for layout params (attachToRoot false). It is
                // added after binding.
                JobHunterOwnerExperienceJobItemView view = (JobHunterOwnerExperienceJobItemView) inflater.inflate(R.layout.job_hunter_owner_experience_job_item_view, jobExperience, false);
                view.bindCompany(data);
                // Only company and project rows get linked text; education rows have no
                // description.
                view.setTextLinked(data);
                jobExperience.addView(view);
            }
        } else {
            jobExperienceParent.setVisibility(View.GONE);
        }

        if (resume.education != null && resume.education.size() > 0) {
            degreeExperienceParent.setVisibility(View.VISIBLE);
            degreeExperience.removeAllViews();
            for (int i = 0; i < resume.education.size(); i++) {
                JTEducationExp data = resume.education.get(i);
                JobHunterOwnerExperienceDegreeItemView view = (JobHunterOwnerExperienceDegreeItemView) inflater.inflate(R.layout.job_hunter_owner_experience_degree_item_view, degreeExperience, false);
                view.bindEducation(data);
                degreeExperience.addView(view);
            }
        } else {
            degreeExperienceParent.setVisibility(View.GONE);
        }

        if (resume.project != null && resume.project.size() > 0) {
            projectExperienceParent.setVisibility(View.VISIBLE);
            projectExperience.removeAllViews();
            for (int i = 0; i < resume.project.size(); i++) {
                JTProjectExp data = resume.project.get(i);
                JobHunterOwnerExperienceProjectItemView view = (JobHunterOwnerExperienceProjectItemView) inflater.inflate(R.layout.job_hunter_owner_experience_project_item_view, projectExperience, false);
                view.bindProject(data);
                view.setTextLinked(data);
                projectExperience.addView(view);
            }
        } else {
            projectExperienceParent.setVisibility(View.GONE);
        }
    }

    private void loadJobs() {
        String jobsUrl = ApiConfig.buildUrl("/users/" + user.id + "/jobs");
        HashMap<String, Object> params = new HashMap<>();
        // Asks for up to 100 of the user's jobs. Unlike the resume and user requests, this one
        // uses signed params.
        params.put("limit", 100);
        HttpClient.get(jobsUrl, ApiConfig.buildSignedParams(params), new JobListCallback(this));
    }

    /**
     * Each item is cast to JTJob, so the list must hold only JTJob objects. A null or empty list
     * hides the whole section.
     */
    void showJobs(ArrayList<Object> items) {
        if (items != null && items.size() > 0) {
            DictUtils dict = new DictUtils(this);
            publishJobParent.setVisibility(View.VISIBLE);
            publishJob.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < items.size(); i++) {
                JTJob data = (JTJob) items.get(i);
                JTShowImageAndTextItemView view = (JTShowImageAndTextItemView)inflater.inflate(R.layout.show_image_and_text_item_view,publishJob,false);
                // If formatSalary gives S, city_name is C, getJobExperienceInt gives 3 and
                // getDegree gives D, the subtitle is "S  C  3年工作经验  D学历".
                String subTitle = String.format("%s  %s  %s年工作经验  %s学历",
                        JobFormatter.formatSalary(data),
                        data.city_name,
                        dict.getJobExperienceInt(data.min_experience),
                        dict.getDegree(data.min_degree)
                        );
                // The row view carries its JTJob as its tag and gets a JobItemClickListener bound
                // to this activity.
                view.setTag(data);
                view.setOnClickListener(new JobItemClickListener(this));
                view.setData(false,data.name,subTitle,null,new HunterJobClickListener(this));
                publishJob.addView(view);
            }

        } else {
            publishJobParent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Page tracking starts here and ends in `onPause`, so the two calls stay paired per visit.
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);

        // Reloads the content on every return to the screen, not only on first creation.
        refreshViews();
    }

    @Override
    protected void onPause() {
        super.onPause();

        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) closes the screen with the slide transition
        // and is consumed. Repeats and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //设置公司组件
    private void showCompany(JTUser user) {
        // The section shows only when the company and its name are both present and the name is
        // not empty.
        if (user.company == null || user.company.name == null || "".equals(user.company.name)) {
            companyParent.setVisibility(View.GONE);
        } else {
            companyParent.setVisibility(View.VISIBLE);
            CompanyPreviewView companyPreviewView = (CompanyPreviewView) findViewById(R.id.job_hunter_company_preview_view);
            companyPreviewView.bindCompany(user.company);
        }
    }

    /**
     * Picks the heart icon. If liked, it is always pressed; otherwise likeState 0 gives unpressed
     * and any other value gives white. For example, liked false and likeState 1 give
     * ic_heart_white.
     */
    public void updateLikeIcon() {
        ActionBarBackColorView actionBarLayout = (ActionBarBackColorView) findViewById(R.id.job_hunter_actionBarBack_layout);
        ImageView like_icon = (ImageView) actionBarLayout.findViewById(R.id.action_bar_like);
        int likeIconId;
        if(liked)
            likeIconId = R.mipmap.ic_heart_pressed;
        else if(likeState == 0)
            likeIconId = R.mipmap.ic_heart_unpressed;
        else
            likeIconId = R.mipmap.ic_heart_white;

        like_icon.setImageResource(likeIconId);
    }


    /**
     * Read only by `updateLikeIcon` in this file. A non-zero value switches the unliked icon to
     * the white heart.
     */
    public int likeState = 0;

    private void loadUser() {
        // Fetches "/users/{id}" with base params. UserInfoCallback receives this activity.
        String userInfoUrl = ApiConfig.buildUrl("/users/" + user.id);
        HttpClient.get(userInfoUrl, ApiConfig.buildBaseParams(), new UserInfoCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Posts a CardLikedEvent on the bus only if the profile ended up liked when the screen
        // closes and the page was opened from a find card (FindCardClickListener is the only
        // caller that passes "isOnlyMessage"), so that FindFragment swipes that card right.
        if(liked && getIntent().hasExtra("isOnlyMessage")){
            EventBus.getDefault().post(new CardLikedEvent());
        }
        super.onDestroy();
    }

    // shows the matcher dialog for the received event, then removes it from the bus
    public void onEvent(TaggedValue taggedValue) {
        // Codes 1 and 0 both open a MatcherDialog with the event's value. Any other code opens
        // nothing, but the event is still cancelled.
        if (taggedValue.getCode() == 1) {
            new MatcherDialog(this, taggedValue.getValue()).show();
        } else if (taggedValue.getCode() == 0) {
            new MatcherDialog(this, taggedValue.getValue()).show();
        }
        // Stops EventBus from delivering this event to later subscribers.
        EventBus.getDefault().cancelEventDelivery(taggedValue);
    }
}
