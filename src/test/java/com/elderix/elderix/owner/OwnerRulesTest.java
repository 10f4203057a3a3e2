/*
 * Robolectric tests that drive the owner-profile screens through their input checks, each screen
 * started with the same intent extras its caller supplies. Every test logs in a new user and
 * starts screens through start, which records each controller in the shared screens map so the
 * after-hook can close them. Each test then checks both what the screen shows (toasts, visibility,
 * finishing) and what the server stored, read back through call. Tests that need a second user
 * create one with newUser and act for it through its token.
 */
package com.elderix.elderix.owner;

import static com.elderix.elderix.AppTestSupport.call;
import static com.elderix.elderix.AppTestSupport.loginAs;
import static com.elderix.elderix.AppTestSupport.newPhone;
import static com.elderix.elderix.AppTestSupport.newUser;
import static com.elderix.elderix.AppTestSupport.server;
import static com.elderix.elderix.AppTestSupport.waitFor;
import static com.elderix.elderix.owner.OwnerTestSupport.answer;
import static com.elderix.elderix.owner.OwnerTestSupport.back;
import static com.elderix.elderix.owner.OwnerTestSupport.click;
import static com.elderix.elderix.owner.OwnerTestSupport.edit;
import static com.elderix.elderix.owner.OwnerTestSupport.open;
import static com.elderix.elderix.owner.OwnerTestSupport.ownerTab;
import static com.elderix.elderix.owner.OwnerTestSupport.pick;
import static com.elderix.elderix.owner.OwnerTestSupport.pickDate;
import static com.elderix.elderix.owner.OwnerTestSupport.screens;
import static com.elderix.elderix.owner.OwnerTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.elderix.database.AppCacheManager;
import com.elderix.elderix.AppTestSupport;
import com.elderix.elderix.R;
import com.elderix.elderix.find.JobCompanyActivity;
import com.elderix.elderix.staticView.ExpectedSalaryActivity;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.entity.JTUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the owner jobs rest on: each screen started as its caller starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerRulesTest {

    /**
     * The user created and logged in for the current test; its id and token address the server
     * calls that check what the screens saved.
     */
    private JTUser me;

    /**
     * Runs before every test. A new phone number gives each test its own user, so resumes, likes
     * and company membership do not carry over. Clearing screens first leaves only this test's
     * controllers for closeAll.
     */
    @Before
    public void logIn() throws Exception {
        server();
        screens.clear();
        me = newUser(newPhone(), "secret1", true);
        loginAs(me);
    }

    /**
     * Hands the screens collected during the test to closeAll, whether the test passed or failed.
     */
    @After
    public void closeScreens() {
        OwnerTestSupport.closeAll();
    }

    @Test
    public void salaryAboveNinetyNineKOrMinimumAboveMaximumIsRefused() throws Exception {
        // Both extras start at 0, so the server value read at the end shows whether any save got
        // through.
        ExpectedSalaryActivity salary = start(ExpectedSalaryActivity.class, new Intent()
                .putExtra("min_salary", 0).putExtra("max_salary", 0));
        EditText min = salary.findViewById(R.id.expected_salary_min_editText);
        EditText max = salary.findViewById(R.id.expected_salary_max_editText);

        // A min of 50 with a max of 120 is refused. A max of 30 below the min of 50 is then
        // refused too, each case with its own toast.
        min.setText("50");
        max.setText("120");
        salary.findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("\u85aa\u8d44\u592a\u9ad8\u4e86,\u5413\u5c3f\u4e86", ShadowToast.getTextOfLatestToast());
        max.setText("30");
        salary.findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("\u4f4e\u85aa\u5927\u4e8e\u9ad8\u85aa,\u6b3a\u8d1f\u8d32\u8d32\u8bfb\u4e66\u5c11\u4e48?",
                ShadowToast.getTextOfLatestToast());
        // Neither refusal finishes the screen or saves, so expect_max_salary stays 0.
        assertFalse(salary.isFinishing());
        assertEquals(0, ((JSONObject) call("GET", "/users/" + me.id, me.token)).getIntValue("expect_max_salary"));
    }

    @Test
    public void blankTextIsRefusedByBothTextEditors() {
        // A value of only spaces is refused like an empty one. The signature editor gets no value
        // extra at all and is refused as well.
        OwnerNameActivity name = start(OwnerNameActivity.class, new Intent().putExtra("key", "name")
                .putExtra("value", "张三").putExtra("resultConstant", ResultConstant.RESULT_NAME.toString()));
        ((EditText) name.findViewById(R.id.owner_name_editText)).setText("   ");
        name.findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());

        OwnerSignatureActivity signature = start(OwnerSignatureActivity.class, new Intent().putExtra("key", "introduction")
                .putExtra("resultConstant", ResultConstant.RESULT_INTRODUCTION.toString()));
        signature.findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(signature.isFinishing());
    }

    @Test
    public void newResumeEntriesAreRefusedUntilTheirRequiredFieldsAreGiven() throws Exception {
        WorkExperienceActivity work = start(WorkExperienceActivity.class, new Intent().putExtra("title", "添加工作经历"));
        // A screen opened with the add title shows no delete button.
        assertEquals(View.GONE, work.findViewById(R.id.work_experience_del_button).getVisibility());
        // Saving checks the required fields in a fixed order and reports only the first one
        // missing. Each fill therefore moves the toast on to the next field: company name, then
        // position, then description.
        work.findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("公司名称不能为空", ShadowToast.getTextOfLatestToast());
        // Rows are picked by position in itemContainer: row 0 opens the name editor for the
        // company and row 1 for the position. edit returns the typed text to this screen.
        click(work.itemContainer.getChildAt(0));
        edit(work, OwnerNameActivity.class, R.id.owner_name_editText, "甲公司");
        work.findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("职位不能为空", ShadowToast.getTextOfLatestToast());
        click(work.itemContainer.getChildAt(1));
        edit(work, OwnerNameActivity.class, R.id.owner_name_editText, "工程师");
        work.findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("描述不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(work.isFinishing());

        DegreeExperienceActivity school = start(DegreeExperienceActivity.class, new Intent().putExtra("title", "添加教育经历"));
        click(school.itemContainer.getChildAt(0));
        edit(school, OwnerNameActivity.class, R.id.owner_name_editText, "北京大学");
        school.findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("学历不能为空", ShadowToast.getTextOfLatestToast());

        ProjectExperienceActivity project = start(ProjectExperienceActivity.class, new Intent().putExtra("title", "添加项目经历"));
        project.findViewById(R.id.action_bar_color_right_button).performClick();
        assertEquals("项目名称不能为空", ShadowToast.getTextOfLatestToast());

        // None of the refused entries reach the server; all three resume lists stay empty.
        JSONObject resume = (JSONObject) call("GET", "/users/" + me.id + "/resume", me.token);
        assertTrue(resume.getJSONArray("company").isEmpty() && resume.getJSONArray("education").isEmpty()
                && resume.getJSONArray("project").isEmpty());
    }

    @Test
    public void anEndDateBeforeTheStartOrAfterTodayMakesTheJobCurrentAgain() {
        WorkExperienceActivity work = start(WorkExperienceActivity.class, new Intent().putExtra("title", "添加工作经历"));
        // Row 4 is the end-date row. It stays hidden while the current switch is on, which is the
        // default for a new entry.
        View endRow = work.itemContainer.getChildAt(4);
        assertTrue(work.currentSwitch.switchView.isChecked());
        assertEquals(View.GONE, endRow.getVisibility());

        // A start date in 2036 is refused with a toast as lying after today; 2015 is then
        // accepted.
        click(work.itemContainer.getChildAt(2));
        pickDate(work, 2036, 0, 1);
        assertEquals("入职日期不能选择今天以后的时间", ShadowToast.getTextOfLatestToast());
        click(work.itemContainer.getChildAt(2));
        pickDate(work, 2015, 2, 1);
        // Turning the switch off shows the end row and sets a nonzero to_date, so an end date
        // exists before one is picked.
        work.currentSwitch.switchView.performClick();
        assertEquals(View.VISIBLE, endRow.getVisibility());
        assertTrue(work.companyExp.to_date > 0);

        // An end in 2010, before the 2015 start, is not kept. to_date goes back to 0, the switch
        // turns on and the row hides again.
        click(endRow);
        pickDate(work, 2010, 0, 1);
        assertEquals(0, work.companyExp.to_date);
        assertTrue(work.currentSwitch.switchView.isChecked());
        assertEquals(View.GONE, endRow.getVisibility());

        // The same reset follows an end date after today.
        work.currentSwitch.switchView.performClick();
        click(endRow);
        pickDate(work, 2036, 0, 1);
        assertEquals(0, work.companyExp.to_date);
        assertTrue(work.currentSwitch.switchView.isChecked());
    }

    @Test
    public void aSchoolEndDateBeforeItsStartIsSetToTheStart() {
        DegreeExperienceActivity school = start(DegreeExperienceActivity.class, new Intent().putExtra("title", "添加教育经历"));
        // Row 3 is the start date and row 4 the end. Picking 2005 after a 2008 start leaves both
        // the stored dates and the shown answers equal to the start.
        click(school.itemContainer.getChildAt(3));
        pickDate(school, 2008, 8, 1);
        click(school.itemContainer.getChildAt(4));
        pickDate(school, 2005, 0, 1);
        assertEquals(school.education.from_date, school.education.to_date);
        assertEquals(answer(school.itemContainer.getChildAt(3)), answer(school.itemContainer.getChildAt(4)));
    }

    @Test
    public void theStatusPickerOffersTheFourStatusesFromCodeOne() throws Exception {
        JobPurposeActivity purpose = start(JobPurposeActivity.class, new Intent().putExtra("isHasFinish", false));
        // Row 3 is the work status, empty for a new user.
        assertEquals("", answer(purpose.container.getChildAt(3)));
        click(purpose.container.getChildAt(3));
        // Idling the main looper lets the picker dialog show before its views are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The grandparent of one option's label is the view holding all options, so its child
        // count is the number of statuses offered.
        ViewGroup statuses = (ViewGroup) ((View) AppTestSupport.find(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "离职-随时到岗").getParent()).getParent();
        assertEquals(4, statuses.getChildCount());
        pick("在职-暂不考虑");
        // The row updates asynchronously. Once it shows the pick, the server holds code 4 for this
        // option.
        waitFor(() -> answer(purpose.container.getChildAt(3)).equals("在职-暂不考虑"));
        assertEquals(4, ((JSONObject) call("GET", "/users/" + me.id, me.token)).getIntValue("work_status"));
    }

    @Test
    public void joiningACompanyNobodyBelongsToMakesItYoursAndOpensItsPage() throws Exception {
        JTUser founder = newUser(newPhone(), "secret1", true);
        // The founder creates the company and then removes its own membership, leaving a company
        // with no members.
        JSONObject company = (JSONObject) call("POST", "/companies", founder.token, "name", "空壳科技有限公司");
        call("DELETE", "/companies/" + company.getIntValue("id") + "/members", founder.token);
        FindCompanyActivity search = start(FindCompanyActivity.class, new Intent());
        search.keywordInput.setText("空壳");
        // Sending the search action from the keyboard runs the search.
        search.keywordInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup found = search.findViewById(R.id.find_company_answerParent);
        waitFor(() -> found.getChildCount() > 0);
        // A company with no members is offered with a join button.
        assertEquals("加入", text(found.getChildAt(0), R.id.search_company_item_view_button));

        // Joining closes the search and opens the company page, and the cached user becomes its
        // admin.
        found.getChildAt(0).findViewById(R.id.search_company_item_view_button).performClick();
        waitFor(search::isFinishing);
        JobCompanyActivity page = open(search, JobCompanyActivity.class);
        assertEquals("空壳科技有限公司", text(page, R.id.job_company_name));
        assertEquals(1, AppCacheManager.getInstance().getUser(me.id).is_company_admin);
    }

    @Test
    public void aMemberSeesOnlyLeaveAndAfterLeavingHasNoCompany() throws Exception {
        JTUser founder = newUser(newPhone(), "secret1", true);
        JSONObject company = (JSONObject) call("POST", "/companies", founder.token, "name", "星光科技有限公司");
        // Joining takes two calls: the member asks with its own token, then the founder accepts
        // it. The accepted user that comes back is given the member's token, so the tab acts as
        // the logged-in user.
        call("POST", "/companies/" + company.getIntValue("id") + "/members", me.token);
        JSONObject member = (JSONObject) call("POST", "/companies/" + company.getIntValue("id") + "/members/" + me.id, founder.token);
        JTUser joined = member.toJavaObject(JTUser.class);
        joined.token = me.token;
        OwnerMainView tab = ownerTab(joined);
        Activity main = (Activity) tab.getContext();
        // Child 1 of the info list is the company row; it leads to the company page while the user
        // belongs to a company.
        View companyRow = ((ViewGroup) tab.findViewById(R.id.owner_main_info_parent)).getChildAt(1);

        click(companyRow);
        JobCompanyActivity page = open(main, JobCompanyActivity.class);
        // For a plain member, the settings menu hides editing and member management and leaves
        // only the leave item.
        page.findViewById(R.id.action_bar_color_setting_icon_layout).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.GONE, menu.findViewById(R.id.company_setting_edit_view).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.company_setting_member_view).getVisibility());
        // Leaving finishes the page, and back returns to the main screen so the next click is
        // handled there.
        menu.findViewById(R.id.company_setting_leave_view).performClick();
        waitFor(page::isFinishing);
        back(main, page);

        // With no company left, the same row starts OwnerCompanyActivity instead of the company
        // page.
        click(companyRow);
        assertEquals(OwnerCompanyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLikedJobIsDeletedUnderItsOwnTitle() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        // Another user posts the job so the test user can like it.
        JSONObject job = (JSONObject) call("POST", "/jobs", boss.token, "name", "安卓工程师");
        call("POST", "/jobs/" + job.getIntValue("id") + "/like", me.token);
        LikeActivity likes = start(LikeActivity.class, new Intent());
        waitFor(() -> likes.listView.getChildCount() == 1);

        // A long press on the row opens a confirmation dialog; clicking its title view performs
        // the delete.
        likes.listView.getChildAt(0).findViewById(R.id.ripple_layout).performLongClick();
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.check_dialog_title);
        assertEquals("删除该职位", text(confirm.getRootView(), R.id.check_dialog_title));
        confirm.performClick();
        // After the delete, the list shows its empty state and the server's liked-jobs list is
        // empty.
        waitFor(() -> likes.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals("暂无感兴趣的职位", likes.emptyText.getText().toString());
        assertTrue(((com.alibaba.fastjson.JSONArray) call("GET", "/users/" + me.id + "/likes/jobs", me.token)).isEmpty());
    }

    /** Starts the screen with the intent its caller builds. */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // The component is set here so callers only add extras. setup moves the screen through
        // create, start and resume, and the controller is kept in screens for closeAll.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type);
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }
}
