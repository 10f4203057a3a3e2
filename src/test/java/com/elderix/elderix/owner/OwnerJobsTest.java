/*
 * Robolectric tests that open the owner tab for a fresh user through OwnerTestSupport.ownerTab.
 * From there they walk the profile, resume entries, job intention, company search, joining and
 * creation, liked lists and settings, checking both the text shown and the state read back from
 * the server with call. open returns the screen that a click started, and back returns to the
 * screen underneath. screens maps each activity to its controller, so a test can resume or destroy
 * a screen directly, and closeAll tears everything down after each test. The private helpers chain
 * the city picker screens and an entry editor's save and delete.
 */
package com.elderix.elderix.owner;

import static com.elderix.elderix.AppTestSupport.call;
import static com.elderix.elderix.AppTestSupport.newPhone;
import static com.elderix.elderix.AppTestSupport.newUser;
import static com.elderix.elderix.AppTestSupport.server;
import static com.elderix.elderix.AppTestSupport.settle;
import static com.elderix.elderix.AppTestSupport.waitFor;
import static com.elderix.elderix.owner.OwnerTestSupport.album;
import static com.elderix.elderix.owner.OwnerTestSupport.answer;
import static com.elderix.elderix.owner.OwnerTestSupport.back;
import static com.elderix.elderix.owner.OwnerTestSupport.click;
import static com.elderix.elderix.owner.OwnerTestSupport.edit;
import static com.elderix.elderix.owner.OwnerTestSupport.open;
import static com.elderix.elderix.owner.OwnerTestSupport.ownerTab;
import static com.elderix.elderix.owner.OwnerTestSupport.pick;
import static com.elderix.elderix.owner.OwnerTestSupport.pickDate;
import static com.elderix.elderix.owner.OwnerTestSupport.pull;
import static com.elderix.elderix.owner.OwnerTestSupport.screens;
import static com.elderix.elderix.owner.OwnerTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.elderix.database.AppCacheManager;
import com.elderix.elderix.MainActivity;
import com.elderix.elderix.R;
import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.elderix.find.JobCompanyActivity;
import com.elderix.elderix.find.JobDetailActivity;
import com.elderix.elderix.find.JobHunterActivity;
import com.elderix.elderix.find.JobManagerActivity;
import com.elderix.elderix.login.EditPasswordActivity;
import com.elderix.elderix.staticView.CityDetailActivity;
import com.elderix.elderix.staticView.CityPreviewActivity;
import com.elderix.elderix.staticView.CompanyIndustryActivity;
import com.elderix.elderix.staticView.ExpectedPositionActivity;
import com.elderix.elderix.staticView.ExpectedPositionDetailActivity;
import com.elderix.elderix.staticView.ExpectedPositionSecondActivity;
import com.elderix.elderix.staticView.ExpectedSalaryActivity;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The owner tab's jobs, each from the app's start against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerJobsTest {

    /**
     * AppTestSupport.server runs before every test, because each test creates users and calls the
     * API through it.
     */
    @Before
    public void startServer() throws Exception {
        server();
    }

    /**
     * Closes every screen the test opened, so none is carried into the next test.
     */
    @After
    public void closeScreens() {
        OwnerTestSupport.closeAll();
    }

    @Test
    public void ownerTabShowsMeAndItsRowsOpenTheirScreens() throws Exception {
        JTUser me = newUser(newPhone(), "secret1", true);
        // The profile is updated on the server first, and the parsed reply is what the tab is
        // opened with. The token is copied onto it so the tab has one.
        JTUser saved = ((JSONObject) call("PUT", "/users/" + me.id, me.token, "introduction", "十年安卓", "sex", "2"))
                .toJavaObject(JTUser.class);
        saved.token = me.token;
        OwnerMainView tab = ownerTab(saved);
        MainActivity main = (MainActivity) tab.getContext();

        // The shown name is expected to be "张三" followed by the user's id.
        assertEquals("张三" + me.id, text(tab, R.id.tv_name));
        assertEquals("十年安卓", text(tab, R.id.tv_describe));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_gender).getVisibility());
        ImageView avatar = tab.findViewById(R.id.iv_avatar);
        // The avatar loads asynchronously. color gives 0 until a bitmap is set, so the wait holds
        // until the first pixel has the expected colour.
        waitFor(() -> color(avatar.getDrawable()) == 0xff2f80ed);
        assertEquals(0xff2f80ed, color(avatar.getDrawable()));

        // Rows are addressed by child index: info row 0 is the record, 1 the company and 2 job
        // management. assertStarted removes each launch, so every check sees only the screen the
        // click just before it opened.
        ViewGroup info = tab.findViewById(R.id.owner_main_info_parent);
        click(((ViewGroup) tab.findViewById(R.id.owner_main_purpose_parent)).getChildAt(0));
        assertStarted(main, JobPurposeActivity.class);
        click(info.getChildAt(0));
        assertStarted(main, OwnerRecordActivity.class);
        click(info.getChildAt(1));
        assertStarted(main, OwnerCompanyActivity.class);
        click(info.getChildAt(2));
        assertStarted(main, JobManagerActivity.class);
        click(((ViewGroup) tab.findViewById(R.id.owner_main_like_parent)).getChildAt(0));
        assertStarted(main, LikeActivity.class);
        tab.findViewById(R.id.tv_setting).performClick();
        assertStarted(main, SettingActivity.class);
        // Two separate settings controls are both expected to open SettingActivity.
        tab.findViewById(R.id.view_settings2).performClick();
        assertStarted(main, SettingActivity.class);
    }

    @Test
    public void profileChangesAreSavedAndShown() throws Exception {
        JTUser me = newUser(newPhone(), "secret1", true);
        OwnerMainView tab = ownerTab(me);
        MainActivity main = (MainActivity) tab.getContext();
        click(((ViewGroup) tab.findViewById(R.id.owner_main_info_parent)).getChildAt(0));
        OwnerRecordActivity record = open(main, OwnerRecordActivity.class);
        ViewGroup mine = record.findViewById(R.id.owner_record_ownerInfo);
        ViewGroup base = record.findViewById(R.id.owner_record_baseInfo);

        // Child indices map to fields. In mine, 0 is the name, 1 sex, 2 birthday, 3 and 4 the two
        // cities. In base, 0 is the company, 1 position, 2 degree, 3 experience and 4 signature.
        click(mine.getChildAt(0));
        edit(record, OwnerNameActivity.class, R.id.owner_name_editText, "李四");
        click(base.getChildAt(0));
        edit(record, OwnerNameActivity.class, R.id.owner_name_editText, "星光科技");
        click(base.getChildAt(1));
        edit(record, OwnerNameActivity.class, R.id.owner_name_editText, "架构师");
        click(base.getChildAt(4));
        edit(record, OwnerSignatureActivity.class, R.id.owner_signature_editText, "喜欢写代码");
        click(mine.getChildAt(1));
        pick("男");
        waitFor(() -> answer(mine.getChildAt(1)).equals("男"));
        click(mine.getChildAt(2));
        // A birthday in the future is rejected with a toast and nothing is saved, so the row is
        // clicked again for a valid date.
        pickDate(record, 2999, 0, 1);
        assertEquals("生日不能选择今天以后的时间", ShadowToast.getTextOfLatestToast());
        click(mine.getChildAt(2));
        // The month argument counts from zero, as in DatePicker: (1990, 4, 17) is shown later as
        // "May 17, 1990".
        pickDate(record, 1990, 4, 17);
        waitFor(() -> answer(mine.getChildAt(2)).contains("1990"));
        // Province 2 city 1 is expected to give "深圳" and province 0 city 0 "北京". The second pick
        // is awaited because the row updates asynchronously.
        pickCity(record, mine.getChildAt(3), 2, 1);
        pickCity(record, mine.getChildAt(4), 0, 0);
        waitFor(() -> answer(mine.getChildAt(4)).equals("北京"));
        click(base.getChildAt(2));
        pick("硕士");
        waitFor(() -> answer(base.getChildAt(2)).equals("硕士"));
        click(base.getChildAt(3));
        pick("3-5年");
        waitFor(() -> answer(base.getChildAt(3)).equals("3-5年"));
        record.findViewById(R.id.owner_info_photo).performClick();
        pick("从相册选择");
        // The photo row is then expected to show a bitmap whose first pixel is the colour passed
        // to album, red here.
        album(record, "me.png", 0xffff0000);
        ImageView photo = record.findViewById(R.id.show_image_and_text_item_view_image);
        waitFor(() -> color(photo.getDrawable()) == 0xffff0000);

        assertEquals("李四", answer(mine.getChildAt(0)));
        assertEquals("May 17, 1990", answer(mine.getChildAt(2)));
        assertEquals("深圳", answer(mine.getChildAt(3)));
        assertEquals("星光科技", answer(base.getChildAt(0)));
        assertEquals("架构师", answer(base.getChildAt(1)));
        assertEquals("喜欢写代码", answer(base.getChildAt(4)));
        assertEquals(0xffff0000, color(photo.getDrawable()));
        JSONObject saved = (JSONObject) call("GET", "/users/" + me.id, me.token);
        // The server is expected to store the sex pick "男" as 1, and both the degree and
        // experience picks as 3.
        assertEquals(1, saved.getIntValue("sex"));
        assertEquals(3, saved.getIntValue("degree"));
        assertEquals(3, saved.getIntValue("experience"));

        // Leaving the record screen must refresh the tab, so the new name and signature appear
        // there.
        record.findViewById(R.id.action_bar_color_left_button).performClick();
        back(main, record);
        assertEquals("李四", text(tab, R.id.tv_name));
        assertEquals("喜欢写代码", text(tab, R.id.tv_describe));
    }

    @Test
    public void resumeEntriesAreAddedEditedAndDeleted() throws Exception {
        JTUser me = newUser(newPhone(), "secret1", true);
        OwnerMainView tab = ownerTab(me);
        click(((ViewGroup) tab.findViewById(R.id.owner_main_info_parent)).getChildAt(0));
        OwnerRecordActivity record = open((Activity) tab.getContext(), OwnerRecordActivity.class);
        // Each section's child 0 is its add row, and entries are appended after it. A child count
        // of 2 therefore means exactly one entry, at index 1.
        ViewGroup works = record.findViewById(R.id.owner_record_work_experience);
        ViewGroup schools = record.findViewById(R.id.owner_record_degree_experience);
        ViewGroup projects = record.findViewById(R.id.owner_record_project_experience);

        works.getChildAt(0).performClick();
        WorkExperienceActivity work = open(record, WorkExperienceActivity.class);
        click(work.itemContainer.getChildAt(0));
        edit(work, OwnerNameActivity.class, R.id.owner_name_editText, "甲公司");
        click(work.itemContainer.getChildAt(1));
        edit(work, OwnerNameActivity.class, R.id.owner_name_editText, "工程师");
        click(work.itemContainer.getChildAt(2));
        // Work item indices: 0 company, 1 position, 2 start date, 4 end date. The current switch
        // is turned off before the end date is set.
        pickDate(work, 2015, 2, 1);
        ((EditText) work.findViewById(R.id.work_experience_work_description)).setText("写代码");
        work.currentSwitch.switchView.performClick();
        click(work.itemContainer.getChildAt(4));
        pickDate(work, 2018, 5, 30);
        save(record, work);
        waitFor(() -> works.getChildCount() == 2);
        assertEquals("甲公司", text(works.getChildAt(1), R.id.list_work_experience_title));
        // Months are shown plus one: start (2015, 2) becomes "2015.3" and end (2018, 5) becomes
        // "2018.6".
        assertEquals("2015.3 - 2018.6", text(works.getChildAt(1), R.id.list_work_experience_date));

        click(works.getChildAt(1));
        work = open(record, WorkExperienceActivity.class);
        // Turning the current switch back on replaces the end date with "至今" once saved. The wait
        // checks both the count and the text because the list updates asynchronously.
        work.currentSwitch.switchView.performClick();
        save(record, work);
        waitFor(() -> works.getChildCount() == 2
                && text(works.getChildAt(1), R.id.list_work_experience_date).equals("2015.3 - 至今"));
        assertEquals("2015.3 - 至今", text(works.getChildAt(1), R.id.list_work_experience_date));

        schools.getChildAt(0).performClick();
        DegreeExperienceActivity school = open(record, DegreeExperienceActivity.class);
        click(school.itemContainer.getChildAt(0));
        edit(school, OwnerNameActivity.class, R.id.owner_name_editText, "北京大学");
        click(school.itemContainer.getChildAt(1));
        edit(school, OwnerNameActivity.class, R.id.owner_name_editText, "计算机");
        click(school.itemContainer.getChildAt(2));
        pick("本科");
        click(school.itemContainer.getChildAt(3));
        // School item 2 is the degree pick, and 3 and 4 are the dates: (2008, 8) shows as "2008.9"
        // and (2012, 6) as "2012.7".
        pickDate(school, 2008, 8, 1);
        click(school.itemContainer.getChildAt(4));
        pickDate(school, 2012, 6, 1);
        save(record, school);
        waitFor(() -> schools.getChildCount() == 2);
        assertEquals("北京大学", text(schools.getChildAt(1), R.id.list_work_experience_title));
        assertEquals("本科", text(schools.getChildAt(1), R.id.list_work_experience_info));
        assertEquals("2008.9 - 2012.7", text(schools.getChildAt(1), R.id.list_work_experience_date));

        click(schools.getChildAt(1));
        school = open(record, DegreeExperienceActivity.class);
        click(school.itemContainer.getChildAt(2));
        pick("硕士");
        save(record, school);
        waitFor(() -> schools.getChildCount() == 2
                && text(schools.getChildAt(1), R.id.list_work_experience_info).equals("硕士"));
        assertEquals("硕士", text(schools.getChildAt(1), R.id.list_work_experience_info));

        projects.getChildAt(0).performClick();
        ProjectExperienceActivity project = open(record, ProjectExperienceActivity.class);
        click(project.itemContainer.getChildAt(0));
        edit(project, OwnerNameActivity.class, R.id.owner_name_editText, "招聘应用");
        click(project.itemContainer.getChildAt(1));
        edit(project, OwnerNameActivity.class, R.id.owner_name_editText, "负责人");
        click(project.itemContainer.getChildAt(2));
        // A project saved with only a start date shows "至今" as its end.
        pickDate(project, 2019, 0, 1);
        ((EditText) project.findViewById(R.id.work_experience_work_description)).setText("从零做起");
        save(record, project);
        waitFor(() -> projects.getChildCount() == 2);
        assertEquals("招聘应用", text(projects.getChildAt(1), R.id.list_work_experience_title));
        assertEquals("2019.1 - 至今", text(projects.getChildAt(1), R.id.list_work_experience_date));

        click(projects.getChildAt(1));
        project = open(record, ProjectExperienceActivity.class);
        click(project.itemContainer.getChildAt(1));
        edit(project, OwnerNameActivity.class, R.id.owner_name_editText, "组长");
        save(record, project);
        waitFor(() -> projects.getChildCount() == 2
                && text(projects.getChildAt(1), R.id.list_work_experience_job).equals("组长"));
        assertEquals("组长", text(projects.getChildAt(1), R.id.list_work_experience_job));

        // Deletes go one section at a time. Each wait makes sure the next section holds its entry
        // at index 1 before it is clicked. settle then lets the last delete finish before the
        // counts and the server resume are checked.
        click(works.getChildAt(1));
        delete(record, open(record, WorkExperienceActivity.class), R.id.work_experience_del_button);
        waitFor(() -> schools.getChildCount() == 2);
        click(schools.getChildAt(1));
        delete(record, open(record, DegreeExperienceActivity.class), R.id.degree_experience_del_button);
        waitFor(() -> projects.getChildCount() == 2);
        click(projects.getChildAt(1));
        delete(record, open(record, ProjectExperienceActivity.class), R.id.work_experience_del_button);
        settle();
        assertEquals(1, works.getChildCount());
        assertEquals(1, schools.getChildCount());
        assertEquals(1, projects.getChildCount());
        // The resume is expected to come back with empty company, education and project arrays
        // after all three deletes.
        JSONObject resume = (JSONObject) call("GET", "/users/" + me.id + "/resume", me.token);
        assertTrue(resume.getJSONArray("company").isEmpty() && resume.getJSONArray("education").isEmpty()
                && resume.getJSONArray("project").isEmpty());
    }

    @Test
    public void jobIntentionIsSavedAndFinishReloadsTheFindCards() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        // The two jobs differ by category. Before any intention is set the first card is "产品经理",
        // and after setting Android as the intention the first card is expected to become "安卓工程师".
        call("POST", "/jobs", boss.token, "name", "安卓工程师", "category_id", "10201");
        call("POST", "/jobs", boss.token, "name", "产品经理", "category_id", "20101");
        JTUser me = newUser(newPhone(), "secret1", true);
        OwnerMainView tab = ownerTab(me);
        MainActivity main = (MainActivity) tab.getContext();
        ViewGroup tabs = main.findViewById(R.id.mainActivityTableView);
        tabs.getChildAt(0).performClick();
        waitFor(() -> main.findViewById(R.id.find_swipeFlingView) != null);
        SwipeFlingAdapterView cards = main.findViewById(R.id.find_swipeFlingView);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        assertEquals("产品经理", ((JTJob) cards.getAdapter().getItem(0)).name);

        tabs.getChildAt(2).performClick();
        click(((ViewGroup) tab.findViewById(R.id.owner_main_purpose_parent)).getChildAt(0));
        JobPurposeActivity purpose = open(main, JobPurposeActivity.class);
        // Intention row indices: 0 position, 1 salary, 2 city, 3 work status. The work status
        // starts empty.
        ViewGroup rows = purpose.container;
        assertEquals("", answer(rows.getChildAt(3)));
        click(rows.getChildAt(0));
        ExpectedPositionActivity first = open(purpose, ExpectedPositionActivity.class);
        // The position picker is three screens deep, so the results are handed back innermost
        // first before the row is read.
        click(((ViewGroup) first.findViewById(R.id.position_list_parent)).getChildAt(0));
        ExpectedPositionSecondActivity second = open(first, ExpectedPositionSecondActivity.class);
        click(((ViewGroup) second.findViewById(R.id.position_second_list_parent)).getChildAt(1));
        ExpectedPositionDetailActivity detail = open(second, ExpectedPositionDetailActivity.class);
        click(((ViewGroup) detail.findViewById(R.id.position_detail_list_parent)).getChildAt(0));
        back(second, detail);
        back(first, second);
        back(purpose, first);
        waitFor(() -> answer(rows.getChildAt(0)).equals("Android"));

        click(rows.getChildAt(1));
        ExpectedSalaryActivity salary = open(purpose, ExpectedSalaryActivity.class);
        ((EditText) salary.findViewById(R.id.expected_salary_min_editText)).setText("10");
        salary.findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("薪资信息填写不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(salary.isFinishing());
        ((EditText) salary.findViewById(R.id.expected_salary_max_editText)).setText("20");
        salary.findViewById(R.id.action_bar_color_right_button).performClick();
        waitFor(salary::isFinishing);
        back(purpose, salary);

        pickCity(purpose, rows.getChildAt(2), 2, 1);
        waitFor(() -> answer(rows.getChildAt(2)).equals("深圳"));
        click(rows.getChildAt(3));
        pick("离职-随时到岗");
        waitFor(() -> answer(rows.getChildAt(3)).equals("离职-随时到岗"));
        assertEquals("Android", answer(rows.getChildAt(0)));
        assertEquals("10K-20K", answer(rows.getChildAt(1)));
        // The server is expected to store the work status "离职-随时到岗" as 1.
        assertEquals(1, ((JSONObject) call("GET", "/users/" + me.id, me.token)).getIntValue("work_status"));
        purpose.findViewById(R.id.action_bar_color_left_button).performClick();
        back(main, purpose);

        tabs.getChildAt(0).performClick();
        // Opened from the find tab's action bar, the intention screen shows a "完成" button.
        // Pressing it returns and reloads the cards.
        main.findViewById(R.id.find_actionBar_left_button).performClick();
        purpose = open(main, JobPurposeActivity.class);
        assertEquals("完成", text(purpose, R.id.action_bar_color_right_button));
        purpose.findViewById(R.id.action_bar_color_right_button).performClick();
        back(main, purpose);
        waitFor(() -> "安卓工程师".equals(((JTJob) cards.getAdapter().getItem(0)).name));
        assertEquals("安卓工程师", ((JTJob) cards.getAdapter().getItem(0)).name);
    }

    @Test
    public void aCompanyIsSearchedJoinedAndTheApplicationCancelled() throws Exception {
        JTUser owner = newUser(newPhone(), "secret1", true);
        call("POST", "/companies", owner.token, "name", "星光科技有限公司", "alias", "星光");
        JTUser me = newUser(newPhone(), "secret1", true);
        OwnerMainView tab = ownerTab(me);
        MainActivity main = (MainActivity) tab.getContext();
        View companyRow = ((ViewGroup) tab.findViewById(R.id.owner_main_info_parent)).getChildAt(1);

        click(companyRow);
        OwnerCompanyActivity none = open(main, OwnerCompanyActivity.class);
        none.findViewById(R.id.owner_company_find_my_company).performClick();
        FindCompanyActivity search = open(none, FindCompanyActivity.class);
        // OwnerCompanyActivity finishes once the search screen has opened.
        waitFor(none::isFinishing);
        search.keywordInput.setText("星光");
        // The search runs from the keyboard's search action, not from a button.
        search.keywordInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup found = search.findViewById(R.id.find_company_answerParent);
        waitFor(() -> found.getChildCount() > 0);
        assertEquals("星光科技有限公司", text(found.getChildAt(0), R.id.search_company_item_view_title));
        found.getChildAt(0).findViewById(R.id.search_company_item_view_button).performClick();
        waitFor(search::isFinishing);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // The main screen is resumed before the company row is clicked again. With the application
        // pending, the row now opens ApplyCompanyActivity.
        screens.get(main).resume();

        click(companyRow);
        ApplyCompanyActivity pending = open(main, ApplyCompanyActivity.class);
        assertEquals("您正在申请加入【星光科技有限公司】公司团队", text(pending, R.id.apply_company_content));
        pending.findViewById(R.id.apply_company_cancel_button).performClick();
        waitFor(pending::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        back(main, pending);
        // After the application is cancelled, the row opens the no-company screen again.
        click(companyRow);
        assertStarted(main, OwnerCompanyActivity.class);
    }

    @Test
    public void aCompanyIsCreatedThenEditedAndItsMembersManagedByItsAdmin() throws Exception {
        JTUser me = newUser(newPhone(), "secret1", true);
        OwnerMainView tab = ownerTab(me);
        MainActivity main = (MainActivity) tab.getContext();
        View companyRow = ((ViewGroup) tab.findViewById(R.id.owner_main_info_parent)).getChildAt(1);
        click(companyRow);
        OwnerCompanyActivity none = open(main, OwnerCompanyActivity.class);
        none.findViewById(R.id.owner_company_find_my_company).performClick();
        FindCompanyActivity search = open(none, FindCompanyActivity.class);
        search.findViewById(R.id.find_company_createCompany_button).performClick();
        CreateCompanyActivity create = open(search, CreateCompanyActivity.class);

        // Checks run in order: an empty full name is reported first, and a missing logo only after
        // every other field is filled.
        create.findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("公司全称不能为空", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.create_company_companyName_layout).performClick();
        edit(create, OwnerNameActivity.class, R.id.owner_name_editText, "月亮网络有限公司");
        create.findViewById(R.id.create_company_companyAlias_layout).performClick();
        edit(create, OwnerNameActivity.class, R.id.owner_name_editText, "月亮");
        create.findViewById(R.id.create_company_industryName_layout).performClick();
        CompanyIndustryActivity industry = open(create, CompanyIndustryActivity.class);
        ((ViewGroup) industry.findViewById(R.id.company_industry_parent)).getChildAt(1).performClick();
        back(create, industry);
        pickCity(create, create.findViewById(R.id.create_company_currentCity_layout), 0, 0);
        create.findViewById(R.id.create_company_address_layout).performClick();
        edit(create, OwnerNameActivity.class, R.id.owner_name_editText, "中关村大街1号");
        create.findViewById(R.id.create_company_size_layout).performClick();
        pick("15-50人");
        create.findViewById(R.id.create_company_nature_layout).performClick();
        pick("国有企业");
        create.findViewById(R.id.create_company_signature_layout).performClick();
        edit(create, OwnerSignatureActivity.class, R.id.owner_signature_editText, "做最好的网");
        ((EditText) create.findViewById(R.id.create_company_description)).setText("一家网络公司");
        create.findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("公司logo不能为空", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.create_company_logo).performClick();
        pick("从相册选择");
        album(create, "logo.png", 0xff00aa00);
        assertEquals("移动互联网", text(create, R.id.create_company_industryName));
        assertEquals("北京", text(create, R.id.create_company_currentCity));
        create.findViewById(R.id.action_bar_color_right_button).performClick();
        waitFor(create::isFinishing);
        screens.get(main).resume();

        click(companyRow);
        JobCompanyActivity page = open(main, JobCompanyActivity.class);
        assertEquals("月亮网络有限公司", text(page, R.id.job_company_name));
        assertEquals("北京", text(page, R.id.job_company_base_info_city));
        // Nature and size are joined by two spaces, and the shown text is trimmed before
        // comparing.
        assertEquals("国有企业  15-50人", text(page, R.id.job_company_base_info_companyNature).trim());
        // The company id and first logo come from the cached user. The second user applies, and
        // this user approves the request, so the company has two members.
        int companyId = AppCacheManager.getInstance().getUser(me.id).company.id;
        String firstLogo = AppCacheManager.getInstance().getUser(me.id).company.logo_url;
        JTUser second = newUser(newPhone(), "secret1", true);
        call("POST", "/companies/" + companyId + "/members", second.token);
        call("POST", "/companies/" + companyId + "/members/" + second.id, me.token);

        page.findViewById(R.id.action_bar_color_setting_icon_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.company_setting_edit_view).performClick();
        create = open(page, CreateCompanyActivity.class);
        create.findViewById(R.id.create_company_companyAlias_layout).performClick();
        edit(create, OwnerNameActivity.class, R.id.owner_name_editText, "月亮网");
        create.findViewById(R.id.create_company_logo).performClick();
        pick("从相册选择");
        album(create, "logo2.png", 0xff0000aa);
        create.findViewById(R.id.action_bar_color_right_button).performClick();
        waitFor(create::isFinishing);
        back(page, create);
        JSONObject saved = (JSONObject) call("GET", "/companies/" + companyId, me.token);
        assertEquals("月亮网", saved.getString("alias"));
        assertEquals("月亮网", AppCacheManager.getInstance().getUser(me.id).company.alias);
        // The alias must change both on the server and in the cached user, and a new logo upload
        // must give a different logo_url.
        assertFalse(saved.getString("logo_url").equals(firstLogo));

        page.findViewById(R.id.action_bar_color_setting_icon_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.company_setting_member_view).performClick();
        CompanyMemberActivity members = open(page, CompanyMemberActivity.class);
        // The member list sits inside the first child of an outer container with the same id,
        // hence the two lookups.
        ViewGroup list = ((ViewGroup) members.findViewById(R.id.job_company_teams_content)).getChildAt(0)
                .findViewById(R.id.job_company_teams_content);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("张三" + second.id, text(list.getChildAt(1), R.id.show_image_and_text_item_view_title));
        // A long press on a member opens a confirm dialog. Clicking its title view performs the
        // delete and leaves only this user.
        list.getChildAt(1).findViewById(R.id.ripple_layout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.check_dialog_title).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三" + me.id, text(list.getChildAt(0), R.id.show_image_and_text_item_view_title));
    }

    @Test
    public void likedPeopleAndJobsOpenAndAreDeletedAndRefreshed() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        JSONObject job = (JSONObject) call("POST", "/jobs", boss.token, "name", "安卓工程师");
        JTUser me = newUser(newPhone(), "secret1", true);
        call("POST", "/jobs/" + job.getIntValue("id") + "/like", me.token);
        call("POST", "/users/" + boss.id + "/like", me.token);
        OwnerMainView tab = ownerTab(me);
        click(((ViewGroup) tab.findViewById(R.id.owner_main_like_parent)).getChildAt(0));
        LikeActivity likes = open((Activity) tab.getContext(), LikeActivity.class);

        // The liked-jobs list shows first. The right select button switches to liked people, and
        // the wait checks the row text so it does not read the old list.
        waitFor(() -> likes.listView.getChildCount() > 0);
        assertEquals("安卓工程师", text(likes.listView.getChildAt(0), R.id.show_image_and_text_item_view_title));
        likes.listView.getChildAt(0).findViewById(R.id.ripple_layout).performClick();
        assertStarted(likes, JobDetailActivity.class);

        likes.findViewById(R.id.find_actionBar_select_button_right).performClick();
        waitFor(() -> likes.listView.getChildCount() > 0
                && text(likes.listView.getChildAt(0), R.id.show_image_and_text_item_view_title).equals("张三" + boss.id));
        View row = likes.listView.getChildAt(0).findViewById(R.id.ripple_layout);
        row.performClick();
        assertStarted(likes, JobHunterActivity.class);
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.check_dialog_title).performClick();
        // Deleting the only liked person shows the empty layout and its text for people.
        waitFor(() -> likes.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无感兴趣的牛人", likes.emptyText.getText().toString());
        assertEquals(0, likes.listView.getChildCount());

        // The person is liked again on the server. A pull to refresh must reload one row, hide the
        // empty layout and stop the spinner.
        call("POST", "/users/" + boss.id + "/like", me.token);
        pull(likes.refreshLayout);
        waitFor(() -> likes.listView.getChildCount() == 1);
        assertEquals(View.GONE, likes.emptyLayout.getVisibility());
        assertFalse(likes.refreshLayout.isRefreshing());
    }

    @Test
    public void settingsOpenPasswordChangeFeedbackChatAndLogOut() throws Exception {
        OwnerMainView tab = ownerTab(newUser(newPhone(), "secret1", true));
        tab.findViewById(R.id.view_settings2).performClick();
        SettingActivity settings = open((Activity) tab.getContext(), SettingActivity.class);

        ((ViewGroup) settings.findViewById(R.id.setting_info_parent)).getChildAt(0).performClick();
        assertStarted(settings, EditPasswordActivity.class);
        ((ViewGroup) settings.findViewById(R.id.setting_help_parent)).getChildAt(0).performClick();
        // The feedback chat is started asynchronously, so the test waits for the launch before
        // opening it.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        ChatActivity chat = open(settings, ChatActivity.class);
        assertEquals(305027, ((JTUser) chat.getIntent().getSerializableExtra("data")).id);
        assertEquals("意见反馈", text(chat, R.id.action_bar_color_title));
        // The chat is taken through pause, stop and destroy, and settings is resumed, as if the
        // user had left the chat.
        screens.remove(chat).pause().stop().destroy();
        screens.get(settings).resume();

        settings.findViewById(R.id.setting_logon_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        assertEquals("COM_ELDERIX_TOKEN_FAILURE", shadowOf(settings.getApplication()).getBroadcastIntents()
                .get(shadowOf(settings.getApplication()).getBroadcastIntents().size() - 1).getAction());
    }

    /** Opens the city picker from the row, taps the province, then its city. */
    private static void pickCity(Activity screen, View row, int province, int city) {
        // province and city are child indices in each picker list. The results are handed back
        // innermost first, so the province screen has the city before it reports to the caller.
        click(row);
        CityPreviewActivity provinces = open(screen, CityPreviewActivity.class);
        click(((ViewGroup) provinces.findViewById(R.id.city_preview_parent)).getChildAt(province));
        CityDetailActivity cities = open(provinces, CityDetailActivity.class);
        click(((ViewGroup) cities.findViewById(R.id.city_detail_parent)).getChildAt(city));
        // The detail screen may finish at once or later. waitFor throws the checked
        // InterruptedException, which is wrapped because this helper declares no exceptions.
        if (!cities.isFinishing()) {
            try {
                waitFor(cities::isFinishing);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        back(provinces, cities);
        back(screen, provinces);
    }

    /** Saves the entry editor and waits until it has gone back to the profile. */
    private static void save(OwnerRecordActivity record, Activity editor) throws Exception {
        // The editor's right action-bar button saves. Saving finishes the editor asynchronously,
        // so the profile is only returned to after it has finished.
        editor.findViewById(R.id.action_bar_color_right_button).performClick();
        waitFor(editor::isFinishing);
        back(record, editor);
    }

    private static void delete(OwnerRecordActivity record, Activity editor, int button) throws Exception {
        // The delete button opens a confirm dialog, and its positive button carries out the delete
        // before the editor finishes.
        editor.findViewById(button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(editor::isFinishing);
        back(record, editor);
    }

    private static void assertStarted(Activity from, Class<? extends Activity> type) {
        // Removes the next started launch and compares its class. It fails with an exception if
        // nothing was started.
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the top-left pixel. Null or a drawable that is not a bitmap gives 0, which matches
     * none of the colours the tests wait for.
     */
    private static int color(Drawable drawable) {
        return drawable instanceof BitmapDrawable
                ? ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) : 0;
    }
}
