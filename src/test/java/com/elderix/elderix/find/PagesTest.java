/*
 * Exercises the pages the app opens from its find tab and owner tab: a person's, a job's and a
 * company's, plus the recruiter's job manager and job form. It reuses FindTest's helpers and
 * therefore its static screens list, which closeAll empties after each test. Screens are built
 * with open() from the intents the previous screen started. answer() hands each picker's result
 * back by hand, innermost first, because it accepts a picker only once that picker is finishing.
 * Server state is set up through call() with each user's token and checked afterwards through
 * further calls.
 */
package com.elderix.elderix.find;

import static com.elderix.elderix.AppTestSupport.call;
import static com.elderix.elderix.AppTestSupport.loginAs;
import static com.elderix.elderix.AppTestSupport.newPhone;
import static com.elderix.elderix.AppTestSupport.newUser;
import static com.elderix.elderix.AppTestSupport.server;
import static com.elderix.elderix.AppTestSupport.settle;
import static com.elderix.elderix.AppTestSupport.waitFor;
import static com.elderix.elderix.find.FindTest.cards;
import static com.elderix.elderix.find.FindTest.job;
import static com.elderix.elderix.find.FindTest.controllerOf;
import static com.elderix.elderix.find.FindTest.likes;
import static com.elderix.elderix.find.FindTest.next;
import static com.elderix.elderix.find.FindTest.open;
import static com.elderix.elderix.find.FindTest.passAll;
import static com.elderix.elderix.find.FindTest.shown;
import static com.elderix.elderix.find.FindTest.start;
import static com.elderix.elderix.find.FindTest.tap;
import static com.elderix.elderix.find.FindTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elderix.UMShare.ShareHelper;
import com.elderix.UMShare.UMShareView;
import com.elderix.elderix.MainActivity;
import com.elderix.elderix.R;
import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.elderix.chat.ui.LocationActivity;
import com.elderix.elderix.find.dialog.MatcherDialog;
import com.elderix.elderix.owner.CompanyMemberActivity;
import com.elderix.elderix.owner.CreateCompanyActivity;
import com.elderix.elderix.owner.OwnerNameActivity;
import com.elderix.elderix.staticView.CityDetailActivity;
import com.elderix.elderix.staticView.CityPreviewActivity;
import com.elderix.elderix.staticView.ExpectedPositionActivity;
import com.elderix.elderix.staticView.ExpectedPositionDetailActivity;
import com.elderix.elderix.staticView.ExpectedPositionSecondActivity;
import com.elderix.elderix.staticView.ExpectedSalaryActivity;
import com.elderix.elderix.staticView.JTSearchJobItemView;
import com.elderix.entity.JTCompany;
import com.elderix.entity.JTUser;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The pages the find tab opens: a person's, a job's and a company's, and the recruiter's own jobs,
 * against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Before
    public void startServer() throws Exception {
        server();
        FindTest.freshEventBus();
    }

    @After
    public void closeMainScreens() throws Exception {
        // This test shares FindTest's screens list, so the screens built here are destroyed there
        // as well.
        FindTest.closeAll();
    }

    @Test
    public void aPersonsPageShowsTheProfileAndLikesChatsAndShares() throws Exception {
        JTUser person = newUser(newPhone(), "secret1", true);
        call("PUT", "/users/" + person.id, person.token, "introduction", "十年安卓经验", "current_city_name", "北京市");
        call("POST", "/companies", person.token, "name", "名片公司");
        job(person, "名片职位");
        call("POST", "/users/resume/companies", person.token, "company_name", "旧公司", "job_name", "工程师");
        call("POST", "/users/resume/educations", person.token, "school_name", "北京大学", "major_name", "计算机", "degree", "3");
        call("POST", "/users/resume/projects", person.token, "project_name", "大项目", "position", "负责人");
        // me is not passed through passAll, and the first people card must still be person.
        JTUser me = newUser(newPhone(), "secret1", true);
        MainActivity main = start(me);
        main.findViewById(R.id.find_actionBar_select_button_right).performClick();
        SwipeFlingAdapterView cards = cards(main);
        waitFor(() -> cards.getAdapter().getCount() > 0 && cards.getAdapter().getItem(0) instanceof JTUser);
        assertEquals(person.id, ((JTUser) cards.getAdapter().getItem(0)).id);
        tap(cards.getSelectedView());
        JobHunterActivity page = next(main, JobHunterActivity.class);
        ViewGroup jobs = page.findViewById(R.id.job_hunter_owner_publish_job);
        // The published jobs fill in after the page opens, so the test waits for the single row.
        waitFor(() -> jobs.getChildCount() == 1);

        assertEquals(person.name, text(page.getWindow().getDecorView(), R.id.job_hunter_head_view_name));
        assertEquals("名片公司", text(page.getWindow().getDecorView(), R.id.job_hunter_head_view_companyName));
        assertEquals("十年安卓经验", text(page.getWindow().getDecorView(), R.id.job_hunter_base_info_introduction));
        // There is one row each for the former company, the education and the project posted
        // above.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.job_hunter_owner_job_experience)).getChildCount());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.job_hunter_owner_degree_experience)).getChildCount());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.job_hunter_owner_project_experience)).getChildCount());
        assertEquals("名片职位", text(jobs.getChildAt(0), R.id.show_image_and_text_item_view_title));
        // The company preview opens person's company, and the job row opens the job.
        page.findViewById(R.id.job_hunter_company_preview_view).performClick();
        assertEquals("名片公司", next(page, JobCompanyActivity.class).company.name);
        jobs.getChildAt(0).findViewById(R.id.ripple_layout).performClick();
        assertEquals("名片职位", next(page, JobDetailActivity.class).job.name);

        // The like button toggles: the first click adds one user like and the second removes it.
        page.findViewById(R.id.action_bar_like).performClick();
        waitFor(() -> likes(me, "users").size() == 1);
        assertEquals(person.id, likes(me, "users").getJSONObject(0).getJSONObject("target_object").getIntValue("id"));
        page.findViewById(R.id.action_bar_like).performClick();
        waitFor(() -> likes(me, "users").size() == 0);
        assertEquals(0, likes(me, "users").size());

        // The chat control starts ChatActivity with person in the data extra.
        page.findViewById(R.id.find_swipe_card_control_layout).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(person.id, ((JTUser) chat.getSerializableExtra("data")).id);

        // The share sheet must copy the person link built from ShareHelper.peopleUrl and the id.
        assertCopiesLink(page, ShareHelper.peopleUrl + person.id);
    }

    @Test
    public void aJobsPageShowsTheJobAndLikesChatsMapsAndShares() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        call("POST", "/companies", boss.token, "name", "详情公司");
        JTUser me = newUser(newPhone(), "secret1", true);
        // passAll makes the single job posted below the only card.
        passAll(me);
        job(boss, "详情职位");
        MainActivity main = start(me);
        SwipeFlingAdapterView cards = cards(main);
        waitFor(() -> cards.getAdapter().getCount() > 0);
        tap(cards.getSelectedView());
        JobDetailActivity page = next(main, JobDetailActivity.class);
        View v = page.getWindow().getDecorView();

        assertEquals("详情公司", text(v, R.id.company_preview_companyName));
        assertEquals("写代码", text(v, R.id.job_detail_jobDescription_layout));
        assertEquals(boss.name, text(v, R.id.job_detail_publisher_name));
        assertEquals("详情职位", text(v, R.id.job_detail_jobInfo_jobName));
        // These texts come from job(): salary 10 and 20 show as 10-20, and min_degree 2 and
        // min_experience 3 show as the degree and years texts asserted.
        assertEquals("10-20", text(v, R.id.job_detail_jobInfo_salary));
        assertEquals("北京市海淀区", text(v, R.id.job_detail_jobInfo_location));
        assertEquals("本科", text(v, R.id.job_detail_jobInfo_degree));
        assertEquals("1-3年", text(v, R.id.job_detail_jobInfo_experience));

        // Liking from the page adds the job to my job likes.
        page.findViewById(R.id.action_bar_like).performClick();
        waitFor(() -> likes(me, "jobs").size() == 1);
        assertEquals(page.job.id, likes(me, "jobs").getJSONObject(0).getJSONObject("target_object").getIntValue("id"));

        page.findViewById(R.id.find_swipe_card_control_layout).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(boss.id, ((JTUser) chat.getSerializableExtra("data")).id);

        // The location row opens LocationActivity in scan_address mode with the job's address.
        page.findViewById(R.id.job_detail_jobInfo_location_layout).performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("scan_address", map.getStringExtra("type"));
        assertEquals("北京市海淀区", map.getStringExtra("address"));

        // The publisher row opens boss's person page.
        page.findViewById(R.id.job_detail_publisher_view).performClick();
        assertEquals(boss.id, next(page, JobHunterActivity.class).user.id);
        assertCopiesLink(page, ShareHelper.jobUrl + page.job.id);
    }

    @Test
    public void aCompanysPageShowsItsTabsAndItsMembersSettings() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        int cid = ((JSONObject) call("POST", "/companies", boss.token, "name", "团队公司", "city_name", "北京",
                "description", "做招聘的公司")).getIntValue("id");
        job(boss, "团队职位");
        // Two members join, so the team tab lists three people with boss first.
        JTUser first = member(boss, cid);
        JTUser second = member(boss, cid);

        MainActivity main = start(boss);
        JobCompanyActivity page = openOwnCompany(main);
        View v = page.getWindow().getDecorView();
        assertEquals("团队公司", text(v, R.id.job_company_name));
        assertEquals("做招聘的公司", text(v, R.id.job_company_base_info_introduction));
        // The centre tab loads the team and the right tab loads the jobs, each after a request,
        // hence the waits.
        page.findViewById(R.id.tab_host_control_center).performClick();
        ViewGroup team = page.findViewById(R.id.job_company_teams_content);
        waitFor(() -> team.getChildCount() == 3);
        assertEquals(boss.name, text(team.getChildAt(0), R.id.show_image_and_text_item_view_title));
        page.findViewById(R.id.tab_host_control_right).performClick();
        ViewGroup jobs = page.findViewById(R.id.job_company_jobs_content);
        waitFor(() -> jobs.getChildCount() == 1);
        jobs.getChildAt(0).findViewById(R.id.ripple_layout).performClick();
        assertEquals("团队职位", next(page, JobDetailActivity.class).job.name);
        assertCopiesLink(page, ShareHelper.companyUrl + cid);

        // an admin edits and manages the members
        page.findViewById(R.id.action_bar_color_setting_icon_layout).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        // For the admin, the leave row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.company_setting_leave_view).getVisibility());
        settings.findViewById(R.id.company_setting_edit_view).performClick();
        CreateCompanyActivity edit = next(page, CreateCompanyActivity.class);
        // Edit opens CreateCompanyActivity with the edit title and the company in the data extra.
        assertEquals("编辑公司", edit.getIntent().getStringExtra("title"));
        assertEquals(cid, ((JTCompany) edit.getIntent().getSerializableExtra("data")).id);
        // The settings dialog is opened again to reach the members row.
        page.findViewById(R.id.action_bar_color_setting_icon_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.company_setting_member_view).performClick();
        CompanyMemberActivity members = next(page, CompanyMemberActivity.class);
        ViewGroup host = members.findViewById(R.id.job_company_teams_content);
        // The inner list shares its id with host, so it is found inside host's first child.
        ViewGroup rows = host.getChildAt(0).findViewById(R.id.job_company_teams_content);
        waitFor(() -> rows.getChildCount() == 3);
        // Row 0 is boss. A long press on row 1, the first member, brings up a dialog whose title
        // entry confirms the removal.
        rows.getChildAt(1).findViewById(R.id.ripple_layout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.check_dialog_title).performClick();
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The server agrees that boss and second remain.
        assertEquals(2, ((JSONArray) call("GET", "/companies/" + cid + "/members", boss.token)).size());

        // a member who is not an admin may only leave
        MainActivity secondMain = start(second);
        // second reaches the same company page through the owner tab.
        JobCompanyActivity secondPage = openOwnCompany(secondMain);
        secondPage.findViewById(R.id.action_bar_color_setting_icon_layout).performClick();
        Dialog memberSettings = ShadowDialog.getLatestDialog();
        // For a non-admin, the edit row is hidden.
        assertEquals(View.GONE, memberSettings.findViewById(R.id.company_setting_edit_view).getVisibility());
        // Leaving finishes the page and leaves boss as the only member.
        memberSettings.findViewById(R.id.company_setting_leave_view).performClick();
        waitFor(secondPage::isFinishing);
        assertTrue(secondPage.isFinishing());
        assertEquals(1, ((JSONArray) call("GET", "/companies/" + cid + "/members", boss.token)).size());
    }

    /** Someone who applied to the company and whom its admin took in. */
    static JTUser member(JTUser admin, int cid) throws Exception {
        // The application comes first under u's token, then the admin accepts it by u's id.
        JTUser u = newUser(newPhone(), "secret1", true);
        call("POST", "/companies/" + cid + "/members", u.token);
        call("POST", "/companies/" + cid + "/members/" + u.id, admin.token);
        return u;
    }

    /** The owner tab's "我的公司" row. */
    static JobCompanyActivity openOwnCompany(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.mainActivityTableView)).getChildAt(2).performClick();
        // settle runs after the owner tab click, before its info rows are read. Row 1 is the
        // user's company, whereas openMyJobs uses row 2.
        settle();
        ViewGroup info = main.findViewById(R.id.owner_main_info_parent);
        ((ViewGroup) info.getChildAt(1)).getChildAt(0).performClick();
        return next(main, JobCompanyActivity.class);
    }

    @Test
    public void aRecruiterPostsAJobThroughThePickersAndARefusalForAMissingField() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        call("POST", "/companies", boss.token, "name", "发布公司");
        MainActivity main = start(boss);
        ActivityController<JobManagerActivity> manager = openMyJobs(main);
        // With no jobs yet, the manager shows its empty layout.
        waitFor(() -> manager.get().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        manager.get().findViewById(R.id.job_create_button).performClick();
        ActivityController<CreateJobActivity> create = open(manager.get(), CreateJobActivity.class);
        CreateJobActivity form = create.get();
        assertEquals("发布职位", text(form.getWindow().getDecorView(), R.id.action_bar_color_title));

        // Saving an empty form only shows a toast about the missing category: nothing starts and
        // the form stays open.
        form.findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("职位分类不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(form).getNextStartedActivity() == null && !form.isFinishing());

        // category: three levels of lists
        form.findViewById(R.id.create_job_jobType_layout).performClick();
        ActivityController<ExpectedPositionActivity> kinds = open(form, ExpectedPositionActivity.class);
        row(kinds.get(), R.id.position_list_parent, 0).performClick();
        ActivityController<ExpectedPositionSecondActivity> groups = open(kinds.get(), ExpectedPositionSecondActivity.class);
        row(groups.get(), R.id.position_second_list_parent, 0).performClick();
        ActivityController<ExpectedPositionDetailActivity> names = open(groups.get(), ExpectedPositionDetailActivity.class);
        String category = text(row(names.get(), R.id.position_detail_list_parent, 0), R.id.list_single_item_title);
        row(names.get(), R.id.position_detail_list_parent, 0).performClick();
        // Results go back innermost first. groups finishes only after it receives names' result,
        // and answer asserts that the picker is finishing, so the reverse order would fail.
        answer(groups, names);
        answer(kinds, groups);
        answer(create, kinds);
        // The title chosen at the third level becomes the form's category text.
        assertEquals(category, text(form.getWindow().getDecorView(), R.id.create_job_jobType));

        form.findViewById(R.id.create_job_jobName_layout).performClick();
        // Name and count go through the one-line editor, which type() fills and saves.
        type(create, "安卓工程师");
        form.findViewById(R.id.create_job_jobCount_layout).performClick();
        type(create, "3");
        form.findViewById(R.id.create_job_jobSalary_layout).performClick();
        ActivityController<ExpectedSalaryActivity> salary = open(form, ExpectedSalaryActivity.class);
        ((EditText) salary.get().findViewById(R.id.expected_salary_min_editText)).setText("15");
        ((EditText) salary.get().findViewById(R.id.expected_salary_max_editText)).setText("99999999999");
        salary.get().findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("\u85aa\u8d44\u592a\u9ad8\u4e86,\u5413\u5c3f\u4e86", ShadowToast.getTextOfLatestToast());
        ((EditText) salary.get().findViewById(R.id.expected_salary_max_editText)).setText("25");
        salary.get().findViewById(R.id.action_bar_color_right_button).performClick();
        answer(create, salary);
        form.findViewById(R.id.create_job_jobDegree_layout).performClick();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.check_dialog_content_parent)).getChildAt(0)).getChildAt(2).performClick();
        form.findViewById(R.id.create_job_currentCity_layout).performClick();
        ActivityController<CityPreviewActivity> regions = open(form, CityPreviewActivity.class);
        row(regions.get(), R.id.city_preview_parent, 0).performClick();
        ActivityController<CityDetailActivity> cities = open(regions.get(), CityDetailActivity.class);
        // The test picks the first region and its first city, keeping the city's title to compare
        // with the form.
        String city = text(row(cities.get(), R.id.city_detail_parent, 0), R.id.list_single_item_title);
        row(cities.get(), R.id.city_detail_parent, 0).performClick();
        answer(regions, cities);
        answer(create, regions);
        form.findViewById(R.id.create_job_jobExperience_layout).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.job_experience_parent)).getChildAt(3).performClick();
        ((EditText) form.findViewById(R.id.create_job_description)).setText("写安卓应用");

        View v = form.getWindow().getDecorView();
        assertEquals("安卓工程师", text(v, R.id.create_job_jobName));
        assertEquals("3", text(v, R.id.create_job_jobCount));
        // Salary shows in thousands, so 15 and 25 become 15K-25K.
        assertEquals("15K-25K", text(v, R.id.create_job_jobSalary));
        assertEquals("本科", text(v, R.id.create_job_jobDegree));
        assertEquals(city, text(v, R.id.create_job_currentCity));
        assertEquals("1-3年", text(v, R.id.create_job_jobExperience));
        form.findViewById(R.id.action_bar_color_right_button).performClick();
        waitFor(form::isFinishing);
        // The new job is the first of boss's jobs on the server, and salary_max holds the raw 25.
        JSONObject posted = ((JSONArray) call("GET", "/users/" + boss.id + "/jobs", boss.token)).getJSONObject(0);
        assertEquals("安卓工程师", posted.getString("name"));
        assertEquals(3, posted.getIntValue("need_count"));
        assertEquals(25, posted.getIntValue("salary_max"));
        assertEquals(2, posted.getIntValue("min_degree"));
        assertEquals(3, posted.getIntValue("min_experience"));
        assertEquals("写安卓应用", posted.getString("description"));
        assertEquals("发布公司", posted.getJSONObject("company").getString("name"));

        // pause then resume brings the manager back to the front, which is when it reloads its
        // rows.
        manager.pause().resume();
        ViewGroup rows = manager.get().findViewById(R.id.job_manager_parent);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("安卓工程师", text(rows.getChildAt(0), R.id.show_image_and_text_item_view_title));
    }

    @Test
    public void aRecruiterEditsAndDeletesTheirJob() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        call("POST", "/companies", boss.token, "name", "编辑公司");
        int jobId = job(boss, "旧名字");
        MainActivity main = start(boss);
        ActivityController<JobManagerActivity> manager = openMyJobs(main);
        ViewGroup rows = manager.get().findViewById(R.id.job_manager_parent);
        waitFor(() -> rows.getChildCount() == 1);

        // A row click opens the same form in edit mode, filled with the job.
        rows.getChildAt(0).findViewById(R.id.ripple_layout).performClick();
        ActivityController<CreateJobActivity> edit = open(manager.get(), CreateJobActivity.class);
        CreateJobActivity form = edit.get();
        assertEquals("编辑职位", text(form.getWindow().getDecorView(), R.id.action_bar_color_title));
        assertEquals("旧名字", text(form.getWindow().getDecorView(), R.id.create_job_jobName));
        form.findViewById(R.id.create_job_jobName_layout).performClick();
        type(edit, "新名字");
        // Saving finishes the form, and the server then holds the new name.
        form.findViewById(R.id.action_bar_color_right_button).performClick();
        waitFor(form::isFinishing);
        JSONObject saved = (JSONObject) call("GET", "/jobs/" + jobId, boss.token);
        assertEquals("新名字", saved.getString("name"));

        manager.pause().resume();
        // The test waits on the text as well as the count, because a count of 1 holds both before
        // and after the reload.
        waitFor(() -> rows.getChildCount() == 1 && "新名字".equals(text(rows.getChildAt(0), R.id.show_image_and_text_item_view_title)));
        rows.getChildAt(0).findViewById(R.id.ripple_layout).performClick();
        CreateJobActivity again = open(manager.get(), CreateJobActivity.class).get();
        // Delete asks first, and the AlertDialog's positive button confirms it.
        again.findViewById(R.id.create_job_deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(again::isFinishing);
        assertEquals(0, ((JSONArray) call("GET", "/users/" + boss.id + "/jobs", boss.token)).size());
        manager.pause().resume();
        // After the reload, the empty layout shows and no rows remain.
        waitFor(() -> manager.get().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getChildCount());
    }

    // ---- the rules these pages rest on

    @Test
    public void onTheirOwnJobAndProfileAPersonHasNoLikeOrChat() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        call("POST", "/companies", boss.token, "name", "自己的公司");
        job(boss, "自己的职位");
        MainActivity main = start(boss);
        ActivityController<JobManagerActivity> manager = openMyJobs(main);
        ViewGroup rows = manager.get().findViewById(R.id.job_manager_parent);
        waitFor(() -> rows.getChildCount() == 1);
        // A search for the job's name leads to the user's own job page.
        main.findViewById(R.id.find_actionBar_right_button).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.search_editText)).setText("自己的职位");
        ((EditText) search.findViewById(R.id.search_editText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup results = search.findViewById(R.id.search_content_parent);
        waitFor(() -> results.getChildAt(0) instanceof JTSearchJobItemView);
        results.getChildAt(0).performClick();
        JobDetailActivity job = next(search, JobDetailActivity.class);
        // On the user's own job page the like and chat controls are hidden, and the same holds on
        // their own person page, reached through the publisher row.
        assertEquals(View.GONE, job.findViewById(R.id.action_bar_like).getVisibility());
        assertEquals(View.GONE, job.findViewById(R.id.find_swipe_card_control_layout).getVisibility());
        job.findViewById(R.id.job_detail_publisher_view).performClick();
        JobHunterActivity me = next(job, JobHunterActivity.class);
        assertEquals(View.GONE, me.findViewById(R.id.action_bar_like).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.find_swipe_card_control_layout).getVisibility());
    }

    @Test
    public void aMutualLikeOnAPageShowsTheMatchThereAndClosingItSwipesTheCard() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        call("POST", "/companies", boss.token, "name", "互相喜欢公司");
        JTUser me = newUser(newPhone(), "secret1", true);
        passAll(me);
        job(boss, "第一个");
        int second = job(boss, "第二个");
        // boss likes me first, so my like on one of boss's jobs completes a mutual like.
        call("POST", "/users/" + me.id + "/like", boss.token);
        MainActivity main = start(me);
        SwipeFlingAdapterView cards = cards(main);
        waitFor(() -> cards.getAdapter().getCount() == 2);
        // The tap opens the top card, which is the later job, second.
        tap(cards.getSelectedView());
        // the main screen goes to the back as the page opens
        controllerOf(main).pause();
        // A list lets the lambda hand out the page's controller.
        java.util.List<ActivityController<JobDetailActivity>> opened = new java.util.ArrayList<>();
        FindTest.serverLog(log -> {
            opened.add(open(main, JobDetailActivity.class));
            // as a user would, like it once the page has loaded: its answer sets the like state
            waitFor(() -> log.toString().contains("GET /jobs/" + second + " "));
            waitFor(FindTest::answersDelivered);
        });
        ActivityController<JobDetailActivity> page = opened.get(0);
        page.get().findViewById(R.id.action_bar_like).performClick();
        waitFor(() -> shown(MatcherDialog.class) != null);
        // The dialog's context wraps the page itself, so the match shows on the page rather than
        // on the main screen.
        assertSame(page.get(), ((ContextWrapper) shown(MatcherDialog.class).getContext()).getBaseContext());
        // Talk later only closes the dialog.
        shown(MatcherDialog.class).findViewById(R.id.tv_talk_later).performClick();

        // The page is finished and torn down by hand so the main screen can resume; closeAll later
        // skips it as already destroyed.
        page.get().finish();
        page.pause().stop().destroy();
        controllerOf(main).resume();
        // Back on the main screen, the liked job's card is gone and the first job is on top, with
        // one like on the server.
        waitFor(() -> cards.getAdapter().getCount() == 1);
        assertEquals("第一个", text(cards.getSelectedView(), R.id.find_swipeCardView_name));
        assertEquals(1, likes(me, "jobs").size());
    }

    @Test
    public void aLinkWhoseIdIsNoNumberAsksTheServerNothing() throws Exception {
        loginAs(newUser(newPhone(), "secret1", true));
        String asked = FindTest.serverLog(log -> {
            // The id is percent-encoded, holds '..' segments and is not a number. The captured log
            // must show no request carrying it.
            FindTest.build(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.hiring.example/job/..%2Fusers%2F1"))).get();
            settle();
        });
        assertFalse(asked, asked.contains(".."));
    }

    /** The owner tab's "我发布的职位" row. */
    static ActivityController<JobManagerActivity> openMyJobs(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.mainActivityTableView)).getChildAt(2).performClick();
        // Row 2 of the owner info list is the user's posted jobs.
        settle();
        ViewGroup info = main.findViewById(R.id.owner_main_info_parent);
        ((ViewGroup) info.getChildAt(2)).getChildAt(0).performClick();
        return open(main, JobManagerActivity.class);
    }

    /** The answer a picker finished with, handed to the screen that asked, which comes to the front again. */
    static void answer(ActivityController<? extends Activity> asker, ActivityController<? extends Activity> picker) {
        // The picker must already be finishing, having set its result.
        assertTrue(picker.get().isFinishing());
        // receiveResult pairs the picker's own start intent with the asker's pending request, then
        // delivers the code and data the picker set.
        shadowOf(asker.get()).receiveResult(picker.getIntent(), shadowOf(picker.get()).getResultCode(),
                shadowOf(picker.get()).getResultIntent());
        // pause then resume replays the asker returning to the front after the result.
        asker.pause().resume();
    }

    /** Types into the one-line editor the form opened and saves it. */
    static void type(ActivityController<CreateJobActivity> form, String value) {
        // Each field opens OwnerNameActivity, and saving there finishes it with the typed value.
        ActivityController<OwnerNameActivity> editor = open(form.get(), OwnerNameActivity.class);
        ((EditText) editor.get().findViewById(R.id.owner_name_editText)).setText(value);
        editor.get().findViewById(R.id.action_bar_color_right_button).performClick();
        answer(form, editor);
    }

    /** A list row's clickable part (the row sits in a ripple layout that hands the click to it). */
    static View row(Activity a, int listId, int index) {
        // Takes the list's child at index, then that row's first child.
        return ((ViewGroup) ((ViewGroup) a.findViewById(listId)).getChildAt(index)).getChildAt(0);
    }

    /** The share sheet: WeChat goes to the SDK and closes the sheet; copy link fills the clipboard. */
    static void assertCopiesLink(Activity page, String link) throws Exception {
        // The right icon opens the share sheet.
        page.findViewById(R.id.action_bar_color_right_icon_layout).performClick();
        UMShareView sheet = shareSheet();
        sheet.findViewById(R.id.umeng_share_weixin).performClick();
        // The sheet closes as soon as the share target is clicked.
        assertNull(shareSheet());
        // without WeChat on the device, the SDK refuses the request and the page stays as it is
        waitFor(() -> wechatAnswer() != null);
        // The logged line is passed as the message, so a failure shows what the SDK said.
        assertTrue(wechatAnswer(), wechatAnswer().startsWith("sendReq failed"));
        page.findViewById(R.id.action_bar_color_right_icon_layout).performClick();
        // The sheet is opened again for copy link, which also closes it.
        shareSheet().findViewById(R.id.umeng_share_copy_link).performClick();
        assertNull(shareSheet());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** What the WeChat OpenSDK logged for the last request it was given, or null. */
    static String wechatAnswer() {
        String answer = null;
        // Keeps the last sendReq line for the tag, so the newest request wins.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.startsWith("sendReq")) {
                answer = item.msg;
            }
        }
        return answer;
    }

    static UMShareView shareSheet() {
        // Returns null when no dialog has been shown, when the last one is closed, or when its
        // content is not a share sheet.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        View content = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        return content instanceof UMShareView ? (UMShareView) content : null;
    }
}
