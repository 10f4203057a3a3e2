/*
 * Shows the signed-in user's profile as a photo row, a personal-info list, a base-info list and
 * three experience sections (work, education, projects). Each onResume calls refreshPage, which
 * reloads the user from AppCacheManager and rebuilds both info lists. When needRefresh is set,
 * refreshPage also resets the experience sections and requests the resume from the server. The
 * public show methods later replace each section from a list of entities. Row taps reach
 * editOwnerInfo or editBaseInfo by row index, which open an editor activity, dialog or picker.
 * onActivityResult decides whether the next refresh reloads the resume, and starts a photo upload
 * when a picked file comes back.
 */
package com.elderix.elderix.owner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elderix.entity.JTCompanyExp;
import com.elderix.entity.JTEducationExp;
import com.elderix.entity.JTProjectExp;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.api.FileApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.CityPreviewActivity;
import com.elderix.elderix.staticView.JTShowTextAndImageItemView;
import com.elderix.elderix.staticView.ListItemViews;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.database.AppCacheManager;
import com.elderix.umeng.AnalyticsTracker;
import com.elderix.util.DictUtils;
import com.elderix.util.HttpClient;
import com.elderix.util.TimeFormatter;

import java.io.File;
import java.util.ArrayList;

public class OwnerRecordActivity extends FragmentActivity {

    private LinearLayout ownerInfoLayout;
    private LinearLayout baseInfoLayout;
    private LinearLayout workExperienceLayout;
    private LinearLayout degreeExperienceLayout;
    private LinearLayout projectExperienceLayout;
    private JTShowTextAndImageItemView photoView;

    /**
     * Cached profile read by every value builder and edit method. Replaced on each refreshPage
     * when a current uid is set.
     */
    private JTUser user;
    /**
     * Starts true so the first refreshPage loads the resume. onActivityResult rewrites it before
     * the following onResume.
     */
    private boolean needRefresh = true;
    private Context context;
    /**
     * Shown in onActivityResult just before a photo upload starts.
     */
    LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_owner_record);
        context = this;
        progressDialog = new LoadingDialog(this);

        ActionBarBackColorView actionBarBackView = (ActionBarBackColorView) findViewById(R.id.owner_record_actionBarBack_layout);
        actionBarBackView.setActionBar(R.color.blue, "我的档案", null, new OwnerRecordBackListener(this));

        ownerInfoLayout = (LinearLayout)findViewById(R.id.owner_record_ownerInfo);
        baseInfoLayout = (LinearLayout)findViewById(R.id.owner_record_baseInfo);
        workExperienceLayout = (LinearLayout)findViewById(R.id.owner_record_work_experience);
        degreeExperienceLayout = (LinearLayout)findViewById(R.id.owner_record_degree_experience);
        projectExperienceLayout = (LinearLayout)findViewById(R.id.owner_record_project_experience);
        photoView = (JTShowTextAndImageItemView)findViewById(R.id.owner_info_photo);
    }

    public void refreshPage(){
        // A uid of -1 or below leaves user as it was.
        if(ApiConfig.currentUid > -1){
            user = AppCacheManager.getInstance().getUser(ApiConfig.currentUid);
        }

        photoView.bindImage(true, "头像", user.photo_url, new OwnerPhotoPickAction(this));
        photoView.setBottomLineVisible(false);


        ArrayList<String> ownerInfoLabels = getOwnerInfoLabels();
        ArrayList<String> ownerInfoValues = getOwnerInfoValues();
        getOwnerInfoFlags();
        // Each onResume rebuilds the list, so old rows are removed first rather than duplicated.
        ownerInfoLayout.removeAllViews();

        // Labels and values are index-aligned, five each, so get(i) on both lists gives one row's
        // pair.
        for(int i = 0; i < ownerInfoLabels.size(); i++){
            ViewGroup viewGroup;
            if(i == 0){
                viewGroup = ListItemViews.createSingleItemMid(this, 0, ownerInfoLabels.get(i), ownerInfoValues.get(i), true, 16, 20);

            }
            else if(i == ownerInfoLabels.size() - 1){
                viewGroup = ListItemViews.createSingleItemMid(this, 0, ownerInfoLabels.get(i), ownerInfoValues.get(i), true, 16, 20);
            }
            else{
                viewGroup = ListItemViews.createSingleItemMid(this, 0, ownerInfoLabels.get(i), ownerInfoValues.get(i), true, 16, 20);
            }
            // The row index goes on the first child as its tag. OwnerRecordPersonalInfoClickListener
            // maps it back to editOwnerInfo's switch, so label order must match the cases there.
            viewGroup.getChildAt(0).setTag(i);
            viewGroup.setOnClickListener(new OwnerRecordPersonalInfoClickListener(this));
            ownerInfoLayout.addView(viewGroup);
        }


        ArrayList<String> baseInfoLabels = getBaseInfoLabels();
        ArrayList<String> baseInfoValues = getBaseInfoValues();
        // Cleared for the same reason as ownerInfoLayout: refreshPage runs on every onResume.
        baseInfoLayout.removeAllViews();

        for(int i = 0; i < baseInfoLabels.size(); i++){
            ViewGroup viewGroup;
            if(i == 0){
                viewGroup = ListItemViews.createSingleItemMid(this, 0, baseInfoLabels.get(i), baseInfoValues.get(i), true, 16, 20);
            }
            else if(i == ownerInfoLabels.size() - 1){
                viewGroup = ListItemViews.createSingleItemBottom(this, 0, baseInfoLabels.get(i), baseInfoValues.get(i), true, 16, 20);
            }
            else{
                viewGroup = ListItemViews.createSingleItemMid(this, 0, baseInfoLabels.get(i), baseInfoValues.get(i), true, 16, 20);
            }
            // Stores the row index on the first child, the same way as the personal rows.
            // editBaseInfo's switch cases follow getBaseInfoLabels order.
            viewGroup.getChildAt(0).setTag(i);
            viewGroup.setOnClickListener(new OwnerRecordBaseInfoClickListener(this));
            baseInfoLayout.addView(viewGroup);
        }


        // When true, each section shrinks to a lone add button until loadResume's response
        // arrives. When false, as after most editor returns, the experience rows already shown are
        // kept.
        if(needRefresh){
            workExperienceLayout.removeAllViews();
            workExperienceLayout.addView(ListItemViews.createButtonItem(this, "添加工作经历", false, new AddWorkExpClickListener(this)));

            degreeExperienceLayout.removeAllViews();
            degreeExperienceLayout.addView(ListItemViews.createButtonItem(this, "添加教育经历", false, new AddDegreeExpClickListener(this)));

            projectExperienceLayout.removeAllViews();
            projectExperienceLayout.addView(ListItemViews.createButtonItem(this, "添加项目经历", false, new AddProjectExpClickListener(this)));

            loadResume();
        }
    }

    /**
     * The order here fixes the indices 0 to 4 that editOwnerInfo switches on.
     */
    private ArrayList<String> getOwnerInfoLabels(){
        ArrayList<String> list = new ArrayList<String>();

        list.add("姓名");
        list.add("性别");
        list.add("出生日期");
        list.add("籍贯");
        list.add("所在地");

        return list;
    }

    /**
     * birth_day is read as unix time and shown as a long date. The sex code is turned into display
     * text by DictUtils.
     */
    private ArrayList<String> getOwnerInfoValues(){
        DictUtils dictUtils = new DictUtils(this);
        TimeFormatter timeFormatter = new TimeFormatter();
        timeFormatter.setUnixTime(user.birth_day);

        ArrayList<String> list = new ArrayList<String>();
        list.add(user.name);
        list.add(dictUtils.getSex(user.sex));
        list.add(timeFormatter.getLongDate(this));
        list.add(user.native_city_name);
        list.add(user.current_city_name);

        return list;
    }

    private ArrayList<Boolean> getOwnerInfoFlags(){
        ArrayList<Boolean> list = new ArrayList<Boolean>();

        list.add(true);
        list.add(false);
        list.add(false);
        list.add(true);
        list.add(true);

        return list;
    }

    /**
     * Cases 0, 3 and 4 start an activity for result, using the same ResultConstant as the request
     * code and, by name, as the resultConstant extra. Case 1 opens a sex dialog, and case 2 opens
     * a date picker. An index outside 0 to 4 does nothing.
     */
    void editOwnerInfo(int index){
        Intent intent = new Intent();
        intent.putExtra("data", user);

        switch (index){
            case 0:
                intent.setClass(this, OwnerNameActivity.class);
                intent.putExtra("resultConstant", ResultConstant.RESULT_NAME.toString());
                intent.putExtra("key", "name");
                intent.putExtra("value", user.name);
                ActivityTransitions.startActivityForResultWithSlide(this, intent, ResultConstant.RESULT_NAME);
                break;
            case 1:
                SexSelectDialog sexPicker = new SexSelectDialog(this);
                sexPicker.showSexPicker(user.sex, new OwnerGenderSelectListener(this));
                break;
            case 2:
                TimeFormatter todayTime = new TimeFormatter();
                // Today's start (unix seconds) goes to the date callback so it can reject future
                // dates. The picker opens on the stored birth date.
                long todaySeconds = todayTime.truncateToDay().getUnixTime();
                TimeFormatter birthDayTime = new TimeFormatter();
                birthDayTime.setUnixTime(user.birth_day);
                // The dialog opens on the stored birth date's year, month and day.
                // OwnerBirthdayPickListener gets both this activity and today's start.
                com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(new OwnerBirthdayPickListener(this, todaySeconds), birthDayTime.getYear(), birthDayTime.getMonth(), birthDayTime.getDayOfMonth());
                // The library dialog is shown through getFragmentManager, the framework manager,
                // not the support manager that FragmentActivity also offers.
                dpd.show(getFragmentManager(), "DatePicker");
                break;
            case 3:
                // Cases 3 and 4 share CityPreviewActivity and differ only in title, key, current
                // city id and result constant.
                intent.setClass(this, CityPreviewActivity.class);
                intent.putExtra("resultConstant", ResultConstant.RESULT_NATIVE_CITY.toString());
                intent.putExtra("title", "籍贯");
                intent.putExtra("key", "native_city_id");
                intent.putExtra("value", user.native_city_id);
                ActivityTransitions.startActivityForResultWithSlide(this, intent, ResultConstant.RESULT_NATIVE_CITY);
                break;
            case 4:
                intent.setClass(this, CityPreviewActivity.class);
                intent.putExtra("resultConstant", ResultConstant.RESULT_CURRENT_CITY.toString());
                intent.putExtra("title", "所在地");
                intent.putExtra("key", "current_city_id");
                intent.putExtra("value", user.current_city_id);
                ActivityTransitions.startActivityForResultWithSlide(this, intent, ResultConstant.RESULT_CURRENT_CITY);
                break;
        }
    }

    /**
     * Order fixes the indices 0 to 4 used by editBaseInfo.
     */
    private ArrayList<String> getBaseInfoLabels(){
        ArrayList<String> list = new ArrayList<String>();

        list.add("当前公司");
        list.add("当前职位");
        list.add("学历");
        list.add("工作年限");
        list.add("自我描述");

        return list;
    }

    /**
     * Degree and experience codes are mapped to display text by DictUtils. The other three fields
     * are shown as stored.
     */
    private ArrayList<String> getBaseInfoValues(){
        DictUtils dictUtils = new DictUtils(this);
        ArrayList<String> list = new ArrayList<String>();

        list.add(user.company_name);
        list.add(user.company_position);
        list.add(dictUtils.getDegree(user.degree));
        list.add(dictUtils.getJobHunterExperience(user.experience));
        list.add(user.introduction);

        return list;
    }

    /**
     * Unlike editOwnerInfo, no user object goes into the intent, only title, key, value and
     * resultConstant. OwnerNameActivity is reused for both company name and position, set apart by
     * title and key.
     */
    void editBaseInfo(int index){
        Intent intent = new Intent();
        switch (index) {
            case 0:
                intent.setClass(this, OwnerNameActivity.class);
                intent.putExtra("title", "公司名称");
                intent.putExtra("key", "company_name");
                intent.putExtra("value", user.company_name);
                intent.putExtra("resultConstant", ResultConstant.RESULT_CURRENT_COMPANY.toString());
                ActivityTransitions.startActivityForResultWithSlide(this, intent, ResultConstant.RESULT_CURRENT_COMPANY);
                break;
            case 1:
                intent.setClass(this, OwnerNameActivity.class);
                intent.putExtra("title", "公司职位");
                intent.putExtra("key", "company_position");
                intent.putExtra("value", user.company_position);
                intent.putExtra("resultConstant", ResultConstant.RESULT_CURRENT_POSITION.toString());
                ActivityTransitions.startActivityForResultWithSlide(this, intent, ResultConstant.RESULT_CURRENT_POSITION);
                break;
            case 2:
                // The pickers for cases 2 and 3 open on the user's current code, and their
                // listeners receive the choice.
                DegreePicker degreePicker = new DegreePicker(this);
                degreePicker.showDegreeList(user.degree, new OwnerRecordDegreeListener(this));
                break;
            case 3:
                ExperienceDialog experiencePicker = new ExperienceDialog(this);
                experiencePicker.showExperienceDialog(user.experience, new OwnerRecordExperienceListener(this));
                break;
            case 4:
                // OwnerSignatureActivity reads the title, key, value and resultConstant extras set
                // below.
                intent.setClass(this, OwnerSignatureActivity.class);
                intent.putExtra("title", "自我描述");
                intent.putExtra("key", "introduction");
                intent.putExtra("value", user.introduction);
                intent.putExtra("resultConstant", ResultConstant.RESULT_INTRODUCTION.toString());
                ActivityTransitions.startActivityForResultWithSlide(this, intent, ResultConstant.RESULT_SIGNATURE);
                break;
        }
    }


    /**
     * For example, a user id of 42 gives buildUrl("/users/42/resume"). The response is handled
     * asynchronously by OwnerResumeCallback.
     */
    private void loadResume(){
        String url = ApiConfig.buildUrl("/users/" + user.id + "/resume");
        HttpClient.get(url, ApiConfig.buildBaseParams(), new OwnerResumeCallback(this));
    }

    /**
     * Replaces the whole work section. The add button's boolean argument is true only when the
     * list has entries.
     */
    public void showWorkExperiences(ArrayList<JTCompanyExp> companyExpList){
        workExperienceLayout.removeAllViews();
        workExperienceLayout.addView(ListItemViews.createButtonItem(this, "添加工作经历", companyExpList.size() > 0, new OwnerRecordAddWorkClickListener(this)));

        for(int i = 0; i < companyExpList.size(); i++){
            JTCompanyExp item = companyExpList.get(i);
            String fromDate, toDate;
            // A from_date or to_date of zero or below is shown as the text 至今 rather than a
            // year-month.
            if(item.from_date <= 0){
                fromDate = "至今";
            }
            else{
                TimeFormatter fromTime = new TimeFormatter();
                fromTime.setUnixTime(item.from_date);
                fromDate = fromTime.toYearMonthString();
            }

            if(item.to_date <= 0){
                toDate = "至今";
            }else{
                TimeFormatter fromTime = new TimeFormatter();
                fromTime.setUnixTime(item.to_date);
                toDate = fromTime.toYearMonthString();
            }

            // Only the last entry gets the bottom style. With three entries, only i == 2 does.
            boolean bottomView = (i == companyExpList.size() - 1);
            ViewGroup viewGroup = ListItemViews.createWorkExperienceItem(this, item.company_name, fromDate, toDate, item.job_name, item.description, true, bottomView);
            // The entity itself, not an index, is stored as the tag, so an edit listener can read
            // the exact entry from the tapped row.
            viewGroup.getChildAt(0).setTag(item);
            viewGroup.setOnClickListener(new OwnerRecordEditWorkClickListener(this));
            workExperienceLayout.addView(viewGroup);
        }
    }

    /**
     * Same layout as showWorkExperiences. Each row shows school, major and the degree name mapped
     * by DictUtils.
     */
    public void showEducationExperiences(ArrayList<JTEducationExp> educationExpList){
        degreeExperienceLayout.removeAllViews();
        degreeExperienceLayout.addView(ListItemViews.createButtonItem(this, "添加教育经历", educationExpList.size() > 0, new OwnerRecordAddEducationClickListener(this)));

        for(int i = 0; i < educationExpList.size(); i++){
            JTEducationExp item = educationExpList.get(i);
            String fromDate, toDate;
            if(item.from_date <= 0){
                fromDate = "至今";
            }
            else{
                TimeFormatter formatter = new TimeFormatter();
                formatter.setUnixTime(item.from_date);
                fromDate = formatter.toYearMonthString();
            }

            if(item.to_date <= 0){
                toDate = "至今";
            }else{
                TimeFormatter formatter = new TimeFormatter();
                formatter.setUnixTime(item.to_date);
                toDate = formatter.toYearMonthString();
            }

            boolean bottomView = (i == educationExpList.size() - 1);
            // DictUtils is built once per row to map the degree code.
            DictUtils dictUtils = new DictUtils(this);
            String degreeName = dictUtils.getDegree(item.degree);
            ViewGroup viewGroup = ListItemViews.createWorkExperienceWithInfo(this, item.school_name, fromDate, toDate, item.major_name, degreeName, true, bottomView);
            viewGroup.getChildAt(0).setTag(item);
            viewGroup.setOnClickListener(new OwnerRecordEditEducationClickListener(this));
            degreeExperienceLayout.addView(viewGroup);
        }
    }

    /**
     * Same pattern as the work section, with position and description under the project name.
     */
    public void showProjectExperiences(ArrayList<JTProjectExp> projectExpList){
        projectExperienceLayout.removeAllViews();
        projectExperienceLayout.addView(ListItemViews.createButtonItem(this, "添加项目经历", projectExpList.size() > 0, new AddProjectExpButtonListener(this)));

        for(int i = 0; i < projectExpList.size(); i++){
            JTProjectExp item = projectExpList.get(i);
            String fromDate, toDate;
            if(item.from_date <= 0){
                fromDate = "至今";
            }
            else{
                TimeFormatter formatter = new TimeFormatter();
                formatter.setUnixTime(item.from_date);
                fromDate = formatter.toYearMonthString();
            }

            if(item.to_date <= 0){
                toDate = "至今";
            }else{
                TimeFormatter formatter = new TimeFormatter();
                formatter.setUnixTime(item.to_date);
                toDate = formatter.toYearMonthString();
            }

            boolean bottomView = (i == projectExpList.size() - 1);
            ViewGroup viewGroup = ListItemViews.createWorkExperienceItem(this, item.project_name, fromDate, toDate, item.position, item.description, true, bottomView);
            // As with work entries, the row's first child carries the entity for
            // EditProjectExpClickListener.
            viewGroup.getChildAt(0).setTag(item);
            viewGroup.setOnClickListener(new EditProjectExpClickListener(this));
            projectExperienceLayout.addView(viewGroup);
        }
    }


    /**
     * Android delivers this before onResume when returning from a started activity, so needRefresh
     * set here controls the refreshPage that follows. Any code other than the RESULT_REFRESH_DATA
     * ordinal clears it, cancel included. The comparison uses ordinal(), so editors must set the
     * enum's ordinal as their result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == ResultConstant.RESULT_REFRESH_DATA.ordinal()){
            needRefresh = true;
        }else {
            needRefresh = false;
        }

        // A picked photo comes back as a File in the "file" extra and is uploaded under the name
        // user_photo.
        if(resultCode == ResultConstant.RESULT_SEND_BITMAP_DATA.ordinal()){
            File file = (File)data.getSerializableExtra("file");
            progressDialog.show();
            // The dialog is shown before the upload starts. OwnerPhotoUploadCallback and the
            // callback after it dismiss it.
            progressDialog.setMaxCount(60);
            FileApi.uploadFile("user_photo", file, new OwnerPhotoUploadCallback(this));
        }
    }



    /**
     * Only the first back press (repeat count 0) is consumed and finishes with the slide
     * transition. Held-key repeats and all other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Analytics page timing starts here and ends in onPause. refreshPage runs on every resume so
     * edits made elsewhere show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
        refreshPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }
}
