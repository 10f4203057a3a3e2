/*
 * Drives the app's main screen and find tab under Robolectric, starting each run from
 * WelcomeActivity against the in-process server that AppTestSupport reaches, and holds static
 * helpers that PagesTest also uses. Every activity built through build() is recorded in the shared
 * screens list. After each test, closeAll tears that list down once no HttpUtils thread is still
 * busy, so late answers cannot land on the next test's screens. Before each test the EventBus
 * default instance is dropped, and start() resets MainActivity.selectedIndex. serverLog swaps
 * System.out to capture the request lines the server prints, which restart() and several tests
 * count or search.
 */
package com.elderix.elderix.find;

import static com.elderix.elderix.AppTestSupport.call;
import static com.elderix.elderix.AppTestSupport.loginAs;
import static com.elderix.elderix.AppTestSupport.newPhone;
import static com.elderix.elderix.AppTestSupport.newUser;
import static com.elderix.elderix.AppTestSupport.server;
import static com.elderix.elderix.AppTestSupport.settle;
import static com.elderix.elderix.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elderix.elderix.MainActivity;
import com.elderix.elderix.R;
import com.elderix.elderix.WelcomeActivity;
import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.elderix.find.dialog.AdPagerDialog;
import com.elderix.elderix.find.dialog.FindGuideDialog;
import com.elderix.elderix.find.dialog.GuideDialog;
import com.elderix.elderix.find.dialog.HelpDialog;
import com.elderix.elderix.find.dialog.MatcherDialog;
import com.elderix.elderix.owner.JobPurposeActivity;
import com.elderix.elderix.staticView.JTSearchJobItemView;
import com.elderix.elderix.staticView.JTShowImageAndTextItemView;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.elderix.staticView.WebViewActivity;
import com.elderix.entity.JTUser;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen and the find tab: tabs, swipe cards, match dialog, guides and ads, the filter,
 * search and deep links, from the app's own start against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    /**
     * server() is called first for its effect on the shared server. The bus reset then keeps
     * activities from other test classes from receiving this test's events.
     */
    @Before
    public void startServer() throws Exception {
        server();
        freshEventBus();
    }

    // ---- the jobs

    @Test
    public void tabsSwitchAndTheChatBadgeShowsTheUnreadCount() throws Exception {
        JTUser me = newUser(newPhone(), "secret1", true);
        JTUser other = newUser(newPhone(), "secret1", true);
        // other likes me before the app starts, and that like is what the chat badge is expected
        // to report once the chat tab is opened.
        call("POST", "/users/" + me.id + "/like", other.token);
        MainActivity main = start(me);
        ViewGroup tabs = main.findViewById(R.id.mainActivityTableView);
        View chatBadge = main.findViewById(R.id.mainTableViewChat).findViewById(R.id.mainTableItemViewNewIcon);
        assertEquals(View.GONE, chatBadge.getVisibility());

        // The badge stays GONE until child 1 is clicked. waitFor polls because the badge turns
        // VISIBLE only after the click has returned.
        tabs.getChildAt(1).performClick();
        waitFor(() -> chatBadge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, chatBadge.getVisibility());
        assertTrue(tabs.getChildAt(1).isSelected());
        tabs.getChildAt(2).performClick();
        assertTrue(tabs.getChildAt(2).isSelected());
        tabs.getChildAt(0).performClick();
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.find_swipeFlingView).getVisibility());
    }

    @Test
    public void aJobSeekerSwipesJobsAndTapsOne() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        call("POST", "/companies", boss.token, "name", "卡片公司");
        JTUser me = newUser(newPhone(), "secret1", true);
        // passAll clears what the server already recommends to me, so the stack holds only the two
        // jobs posted below.
        passAll(me);
        int first = job(boss, "第一个职位");
        job(boss, "第二个职位");
        MainActivity main = start(me);
        SwipeFlingAdapterView cards = cards(main);
        waitFor(() -> cards.getAdapter().getCount() == 2);
        // The job posted later is the top card, so the stack shows the newest first.
        assertEquals("第二个职位", text(cards.getSelectedView(), R.id.find_swipeCardView_name));

        // posted after the stack loaded: the emptied stack asks again and gets it
        int third = job(boss, "第三个职位");
        // A negative dx drags left, which is a pass. It drops the count from 2 to 1 and leaves the
        // first job on top.
        drag(cards.getSelectedView(), -1000);
        waitFor(() -> cards.getAdapter().getCount() == 1);
        // A positive dx drags right, which is a like, and it empties the stack. The emptied stack
        // requests again and gets only the third job, since the first two are passed or liked.
        drag(cards.getSelectedView(), 1000);
        waitFor(() -> likes(me, "jobs").size() == 1);
        assertEquals(first, likes(me, "jobs").getJSONObject(0).getJSONObject("target_object").getIntValue("id"));
        waitFor(() -> cards.getAdapter().getCount() == 1);
        assertEquals("第三个职位", text(cards.getSelectedView(), R.id.find_swipeCardView_name));
        // The server still recommends the third job after showing it as a card.
        assertEquals(1, ((JSONArray) call("GET", "/jobs/recommend", me.token)).size());

        // The tap on the top card must start JobDetailActivity for the third job.
        tap(cards.getSelectedView());
        JobDetailActivity detail = next(main, JobDetailActivity.class);
        assertEquals(third, detail.job.id);
        // The server's hit count for the job reaches 1 once the tap has opened the page.
        waitFor(() -> hits("job", third) == 1);
        assertEquals(1, hits("job", third));
    }

    @Test
    public void aRecruiterSeesPeopleAndAMutualLikeOpensTheChat() throws Exception {
        JTUser me = newUser(newPhone(), "secret1", true);
        call("POST", "/companies", me.token, "name", "招人公司");
        int myJob = job(me, "招人职位");
        JTUser seeker = newUser(newPhone(), "secret1", true);
        call("POST", "/jobs/" + myJob + "/like", seeker.token);
        MainActivity main = start(me);
        // The right selector switches the stack from jobs to people. The instanceof check tells
        // the new people list apart from the job cards loaded at start.
        main.findViewById(R.id.find_actionBar_select_button_right).performClick();
        SwipeFlingAdapterView cards = cards(main);
        waitFor(() -> cards.getAdapter().getCount() > 0 && cards.getAdapter().getItem(0) instanceof JTUser);
        assertEquals(seeker.name, text(cards.getSelectedView(), R.id.find_swipeCardView_name));

        // seeker already liked myJob, so liking seeker makes the like mutual, which must bring up
        // MatcherDialog.
        drag(cards.getSelectedView(), 1000);
        waitFor(() -> shown(MatcherDialog.class) != null);
        Dialog match = shown(MatcherDialog.class);
        match.findViewById(R.id.btn_talk_now).performClick();
        // btn_talk_now must start ChatActivity with seeker in the data extra and dismiss the
        // dialog.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(seeker.id, ((JTUser) chat.getSerializableExtra("data")).id);
        assertFalse(match.isShowing());
    }

    @Test
    public void theGuidesShowOnTheFirstStartAndHelpOnTheThirdPass() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        JTUser me = newUser(newPhone(), "secret1", true);
        // passAll leaves exactly the three jobs below in the stack, one for each pass the help
        // needs.
        passAll(me);
        for (int i = 0; i < 3; i++) {
            job(boss, "职位" + i);
        }
        MainActivity main = start(me);
        waitFor(() -> shown(GuideDialog.class) != null);
        // Tapping the first guide's background brings up FindGuideDialog, so that dialog is looked
        // up only afterwards.
        tapBackground(shown(GuideDialog.class));
        tapBackground(shown(FindGuideDialog.class));
        assertNull(shown(FindGuideDialog.class));

        SwipeFlingAdapterView cards = cards(main);
        waitFor(() -> cards.getAdapter().getCount() == 3);
        // Three left drags are three passes, and the third pass shows HelpDialog.
        for (int i = 0; i < 3; i++) {
            drag(cards.getSelectedView(), -1000);
        }
        Dialog help = shown(HelpDialog.class);
        // For a job seeker the OK button shows the text asserted here and leads to
        // JobPurposeActivity.
        assertEquals("求职期望", ((TextView) help.findViewById(R.id.card_view_help_view_button_ok)).getText().toString());
        help.findViewById(R.id.card_view_help_view_button_ok).performClick();
        assertEquals(JobPurposeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAdShowsOnceADayThenTheBellOpensItAndItsTapOpensTheLink() throws Exception {
        JTUser me = newUser(newPhone(), "secret1", true);
        MainActivity main = start(me);
        waitFor(() -> shown(GuideDialog.class) != null);
        tapBackground(shown(GuideDialog.class));
        tapBackground(shown(FindGuideDialog.class));

        // the next start shows the ad, here five of them; the one after that only the bell
        @SuppressWarnings("unchecked")
        java.util.List<int[]> ads = (java.util.List<int[]>) field(field(server(), "store"), "ads");
        for (int i = 0; i < 4; i++) {
            ads.add(ads.get(0));
        }
        // This second start of the day is the one that shows the ad pager.
        main = restart();
        waitFor(() -> shown(AdPagerDialog.class) != null);
        // The list is trimmed back to its first entry once the pager is up. The dialog already
        // holds five pages, while later requests, such as the /ads read at the end, see one ad.
        ads.subList(1, ads.size()).clear();
        Dialog ad = shown(AdPagerDialog.class);
        // two pages forward and one back: the first page comes back into range
        ViewPager pager = ad.findViewById(R.id.view_pager);
        settle();
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        settle();
        pager.setCurrentItem(1, false);
        assertEquals(1, pager.getCurrentItem());
        // The bell stays hidden while the ad shows and appears once the ad's background is tapped.
        assertEquals(View.GONE, main.findViewById(R.id.find_actionBar_right_bell).getVisibility());
        tapBackground(ad);
        assertEquals(View.VISIBLE, main.findViewById(R.id.find_actionBar_right_bell).getVisibility());

        // The third start on the same day gets no ad, only the bell, and clicking the bell reopens
        // the pager.
        MainActivity again = restart();
        View bell = again.findViewById(R.id.find_actionBar_right_bell);
        waitFor(() -> bell.getVisibility() == View.VISIBLE);
        assertNull(shown(AdPagerDialog.class));
        bell.performClick();
        ad = shown(AdPagerDialog.class);
        settle();
        ViewGroup pages = ad.findViewById(R.id.view_pager);
        // Clicking page 0 must open WebViewActivity, loading the url of /ads entry 0.
        pages.getChildAt(0).performClick();
        WebViewActivity web = next(again, WebViewActivity.class);
        String link = ((JSONArray) call("GET", "/ads", me.token)).getJSONObject(0).getString("url");
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theFilterKeepsTheChosenJobsAndReloadsTheCards() throws Exception {
        JTUser me = newUser(newPhone(), "secret1", true);
        call("POST", "/companies", me.token, "name", "筛选公司");
        job(me, "甲职位");
        job(me, "乙职位");
        MainActivity main = start(me);
        // The stack is switched to people first, and the filter's result is read from the people
        // cards.
        main.findViewById(R.id.find_actionBar_select_button_right).performClick();
        SwipeFlingAdapterView cards = cards(main);
        waitFor(() -> cards.getAdapter().getCount() > 0 && cards.getAdapter().getItem(0) instanceof JTUser);
        main.findViewById(R.id.find_actionBar_left_button).performClick();
        // FilterActivity lists my jobs, one row each.
        FilterActivity filter = next(main, FilterActivity.class);
        ViewGroup rows = filter.findViewById(R.id.filter_parent);
        waitFor(() -> rows.getChildCount() == 2);
        // Rows come newest first: the second job posted is row 0, and row 1, the first job, is the
        // one checked.
        assertEquals("乙职位", text(rows.getChildAt(0), R.id.filter_title));
        rows.getChildAt(1).findViewById(R.id.filter_checkBox).performClick();

        // the jobs' category is 10201: only the seeker expecting it suits the filter
        JTUser suited = newUser(newPhone(), "secret1", true);
        call("PUT", "/users/" + suited.id, suited.token, "expect_job_category_id", "10201");
        JTUser other = newUser(newPhone(), "secret1", true);
        call("PUT", "/users/" + other.id, other.token, "expect_job_category_id", "10301");
        // Both users were created only after the filter screen opened, so only the reload that
        // confirming triggers can put them on the cards.
        filter.findViewById(R.id.action_bar_color_right_button).performClick();
        assertTrue(filter.isFinishing());
        // waitFor polls on the ids because the filtered list arrives after the confirm click
        // returns.
        waitFor(() -> peopleIds(cards).contains(suited.id));
        assertEquals(suited.name, text(cards.getSelectedView(), R.id.find_swipeCardView_name));
        assertFalse(peopleIds(cards).contains(other.id));

        main.findViewById(R.id.find_actionBar_left_button).performClick();
        FilterActivity again = next(main, FilterActivity.class);
        ViewGroup kept = again.findViewById(R.id.filter_parent);
        waitFor(() -> kept.getChildCount() == 2);
        // A new FilterActivity reads the choice back: row 1 stays selected and row 0 does not.
        assertFalse(kept.getChildAt(0).findViewById(R.id.filter_checkBox).isSelected());
        assertTrue(kept.getChildAt(1).findViewById(R.id.filter_checkBox).isSelected());

        // with no job checked, everyone is suggested again
        kept.getChildAt(1).findViewById(R.id.filter_checkBox).performClick();
        again.findViewById(R.id.action_bar_color_right_button).performClick();
        waitFor(() -> peopleIds(cards).contains(other.id));
        // Unfiltered, other, the user created later, sits at index 0, and suited is still in the
        // stack.
        assertEquals(other.id, ((JTUser) cards.getAdapter().getItem(0)).id);
        assertTrue(peopleIds(cards).contains(suited.id));
    }

    @Test
    public void searchFindsJobsCompaniesAndPeopleAndOpensTheirPages() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        // The introduction written below contains the company name, so the people search for that
        // name finds boss as well.
        JSONObject company = (JSONObject) call("POST", "/companies", boss.token, "name", "搜索科技");
        int jobId = job(boss, "搜索工程师");
        call("PUT", "/users/" + boss.id, boss.token, "introduction", "我在搜索科技");
        MainActivity main = start(boss);
        main.findViewById(R.id.find_actionBar_right_button).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        EditText field = search.findViewById(R.id.search_editText);
        ViewGroup results = search.findViewById(R.id.search_content_parent);

        // Part of the job name is enough. The IME search action runs the job query and yields one
        // row.
        field.setText("搜索工程");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> results.getChildAt(0) instanceof JTSearchJobItemView);
        assertEquals(1, results.getChildCount());
        assertEquals("搜索工程师", text(results.getChildAt(0), R.id.search_job_name));
        results.getChildAt(0).performClick();
        assertEquals(jobId, next(search, JobDetailActivity.class).job.id);

        field.setText("搜索科技");
        // Choosing the centre tab reruns the field's text as a company query, without a new IME
        // action.
        search.findViewById(R.id.tab_host_control_center).performClick();
        waitFor(() -> results.getChildAt(0) instanceof JTShowImageAndTextItemView);
        assertEquals("搜索科技", text(results.getChildAt(0), R.id.show_image_and_text_item_view_title));
        results.getChildAt(0).findViewById(R.id.ripple_layout).performClick();
        assertEquals(company.getIntValue("id"), next(search, JobCompanyActivity.class).company.id);

        // The right tab searches people with the same text, and boss is the only match.
        search.findViewById(R.id.tab_host_control_right).performClick();
        waitFor(() -> results.getChildAt(0) instanceof JTShowImageAndTextItemView);
        assertEquals(1, results.getChildCount());
        assertEquals(boss.name, text(results.getChildAt(0), R.id.show_image_and_text_item_view_title));
        results.getChildAt(0).findViewById(R.id.ripple_layout).performClick();
        assertEquals(boss.id, next(search, JobHunterActivity.class).user.id);
    }

    @Test
    public void aLinkOpensItsJobCompanyPersonOrChat() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        int companyId = ((JSONObject) call("POST", "/companies", boss.token, "name", "链接公司")).getIntValue("id");
        int jobId = job(boss, "链接职位");
        JTUser me = newUser(newPhone(), "secret1", true);
        loginAs(me);
        // Each row holds the path prefix, the id and the screen that link must open. message/
        // takes a user id and opens the chat with that user.
        Object[][] links = {{"job/", jobId, JobDetailActivity.class}, {"company/", companyId, JobCompanyActivity.class},
                {"user/", boss.id, JobHunterActivity.class}, {"message/", boss.id, ChatActivity.class}};
        for (Object[] link : links) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.hiring.example/" + link[0] + link[1]));
            view.addCategory(Intent.CATEGORY_BROWSABLE);
            // resolveActivity consults the manifest, so the browsable link must map to
            // MainActivity through its intent filter.
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
            assertEquals(MainActivity.class.getName(), target.activityInfo.name);
            view.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name);
            MainActivity main = build(MainActivity.class, view).get();
            // The target screen starts after the build returns, so the test polls for it.
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) link[2]).getName(), opened.getComponent().getClassName());
            // JSON.toJSON turns whichever entity the data extra holds into a JSONObject, so one id
            // read covers jobs, companies and users.
            assertEquals(link[1], ((JSONObject) JSON.toJSON(opened.getSerializableExtra("data"))).getInteger("id"));
        }
    }

    // ---- the rules these jobs rest on

    @Test
    public void anEmptiedStackAsksOnceAndThenWaitsWhenNothingIsLeft() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        JTUser me = newUser(newPhone(), "secret1", true);
        // passAll leaves a single card, so one pass empties the stack.
        passAll(me);
        job(boss, "最后一个职位");
        MainActivity main = start(me);
        SwipeFlingAdapterView cards = cards(main);
        waitFor(() -> cards.getAdapter().getCount() == 1);
        // Only the requests made by the pass and the two settles are captured.
        String asked = serverLog(log -> {
            drag(cards.getSelectedView(), -1000);
            settle();
            settle();
        });
        // split with limit -1 counts matches even at the very end of the log. One request gives 2
        // parts, so a count of 1; a second retry on the still-empty answer would give 2.
        assertEquals(1, asked.split("GET /jobs/recommend", -1).length - 1);
        // No loading dialog is left behind, and the stack stays at 0 while it waits.
        assertNull(shown(LoadingDialog.class));
        assertEquals(0, cards.getAdapter().getCount());
    }

    @Test
    public void onlyTheThirdPassBringsHelpAndOnlyOnce() throws Exception {
        JTUser boss = newUser(newPhone(), "secret1", true);
        JTUser me = newUser(newPhone(), "secret1", true);
        passAll(me);
        for (int i = 0; i < 6; i++) {
            job(boss, "职位" + i);
        }
        MainActivity main = start(me);
        SwipeFlingAdapterView cards = cards(main);
        waitFor(() -> cards.getAdapter().getCount() == 6);
        drag(cards.getSelectedView(), -1000);
        // The like between the two passes does not count: after pass, like, pass there are two
        // passes and no help yet.
        drag(cards.getSelectedView(), 1000);
        drag(cards.getSelectedView(), -1000);
        assertNull(shown(HelpDialog.class));
        drag(cards.getSelectedView(), -1000);
        // The third pass shows HelpDialog, and cancel closes it without starting any screen.
        shown(HelpDialog.class).findViewById(R.id.card_view_help_view_button_cancel).performClick();
        assertNull(shown(HelpDialog.class));
        assertNull(shadowOf(main).getNextStartedActivity());
        // A fourth pass brings no help, so the help shows only once.
        drag(cards.getSelectedView(), -1000);
        assertNull(shown(HelpDialog.class));
    }

    @Test
    public void aLinkToAnUnknownPageOrWithoutAnIdOpensNothing() throws Exception {
        loginAs(newUser(newPhone(), "secret1", true));
        // job/ has no id and team/ is not a known page, so neither link may start a screen.
        for (String path : new String[]{"job/", "team/3"}) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.hiring.example/" + path));
            MainActivity main = build(MainActivity.class, view).get();
            settle();
            assertNull(path, shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void aSearchWithoutMatchesShowsTheHint() throws Exception {
        JTUser me = newUser(newPhone(), "secret1", true);
        job(me, "换页职位");
        MainActivity main = start(me);
        main.findViewById(R.id.find_actionBar_right_button).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        ViewGroup results = search.findViewById(R.id.search_content_parent);
        EditText field = search.findViewById(R.id.search_editText);
        // a job search answered after the field was emptied and the company tab chosen shows no row
        field.setText("换页职位");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        field.setText("");
        search.findViewById(R.id.tab_host_control_center).performClick();
        settle();
        // There is one child, and it is not a company row, after the late job answer has arrived.
        assertEquals(1, results.getChildCount());
        assertFalse(results.getChildAt(0) instanceof JTShowImageAndTextItemView);

        field.setText("没有这样的公司");
        // A query with no company match shows the hint row, whose first child holds the text
        // asserted below, and it starts nothing.
        search.findViewById(R.id.tab_host_control_center).performClick();
        waitFor(() -> results.getChildCount() == 1);
        assertEquals("暂无搜索结果, 请输入关键词搜索", ((TextView) ((ViewGroup) results.getChildAt(0)).getChildAt(0)).getText().toString());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    // ---- helpers

    /** The screens built in a test; closed after it, as the end of the process would close them. */
    static final java.util.List<ActivityController<? extends Activity>> screens = new java.util.ArrayList<>();

    /**
     * Runs after every test, failing ones included, so screens never outlive their test.
     */
    @After
    public void closeScreens() throws Exception {
        closeAll();
    }

    static void closeAll() throws Exception {
        // a late answer to this test's requests would reach the next test's screens
        waitFor(FindTest::answersDelivered);
        // Screens are closed newest first, the reverse of building, as a back stack unwinds. A
        // screen the test already destroyed, as PagesTest does with a detail page, is skipped so
        // destroy is not called twice.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
        // Cleared so that controllerOf and closeAll in the next test see only that test's screens.
        screens.clear();
    }

    /** Builds a screen as Android would, keeping its controller. */
    static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist when it is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c;
    }

    /** Builds the screen the activity started last. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each start can be opened only
        // once; a later call sees the next start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent or a different class fails with both names in the message; for null the
        // message prints null.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getName() + " but started " + intent);
        }
        return build(type, intent);
    }

    /**
     * Returns only the activity. Use open when the test must later pause it, resume it or feed
     * results to it.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(from, type).get();
    }

    static ActivityController<? extends Activity> controllerOf(Activity a) {
        // Matches by identity among the recorded controllers. WelcomeActivity from restart is
        // never recorded, so asking for it fails.
        for (ActivityController<? extends Activity> c : screens) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new AssertionError(a + " was not built here");
    }

    /**
     * As in a new process: screens that other test classes left open (their activities are never
     * destroyed) no longer hear the app's events, such as a mutual like.
     */
    static void freshEventBus() throws Exception {
        // Nulling the static default makes EventBus.getDefault create a fresh bus on its next
        // call, with no subscribers left from earlier screens.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Logs in and starts the app, which opens the main screen. */
    static MainActivity start(JTUser user) throws Exception {
        loginAs(user);
        // as in a new process, the main screen opens on its first tab
        MainActivity.selectedIndex = 0;
        // restart goes through WelcomeActivity, so the main screen opens from the launcher's own
        // intent.
        return restart();
    }

    /** The app started again, from its launcher screen. */
    static MainActivity restart() throws Exception {
        // Welcome is built outside build(), so closeAll never tears it down. For a logged-in user
        // it must forward to MainActivity.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // A one-element array lets the lambda hand the built activity out.
        MainActivity[] main = new MainActivity[1];
        serverLog(log -> {
            main[0] = build(MainActivity.class, intent).get();
            // the find tab asks for its stack twice as it opens; the second answer replaces the cards
            waitFor(() -> log.toString().split("/recommend ", -1).length > 2);
            waitFor(FindTest::answersDelivered);
            settle();
        });
        return main[0];
    }

    /** True once no request thread still reads an answer, so each one stands on the main looper. */
    static boolean answersDelivered() {
        // Threads named HttpUtils count as idle only while WAITING. With no such thread at all,
        // the check is true at once.
        return Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("HttpUtils") && t.getState() != Thread.State.WAITING);
    }

    static SwipeFlingAdapterView cards(Activity main) {
        return main.findViewById(R.id.find_swipeFlingView);
    }

    static java.util.List<Integer> peopleIds(SwipeFlingAdapterView cards) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        // Every item is cast to JTUser, so this must be called only while the stack shows people;
        // a job card would throw ClassCastException.
        for (int i = 0; i < cards.getAdapter().getCount(); i++) {
            ids.add(((JTUser) cards.getAdapter().getItem(i)).id);
        }
        return ids;
    }

    /** What the server stand-in printed while the step ran (one line a request), which it sees as it grows. */
    static String serverLog(Step step) throws Exception {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // Auto-flush writes each printed line into bytes at once, so a step can poll
        // log.toString() while it runs, as restart does.
        System.setOut(new java.io.PrintStream(bytes, true, "UTF-8"));
        try {
            step.run(bytes);
        } finally {
            // The real stdout is restored even when the step throws.
            System.setOut(out);
        }
        // The bytes are decoded as UTF-8, the charset the stream wrote, so non-ASCII text in
        // requests stays readable.
        return bytes.toString("UTF-8");
    }

    interface Step {
        /**
         * The step gets the growing buffer itself so it can wait on its contents.
         */
        void run(java.io.ByteArrayOutputStream log) throws Exception;
    }

    /** The last dialog of that type shown, while it shows; else null. */
    static <T extends Dialog> T shown(Class<T> type) {
        java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
        // Scans from the newest dialog. Dialogs already dismissed remain in the list, so isShowing
        // decides which one counts.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type.isInstance(all.get(i)) && all.get(i).isShowing()) {
                return type.cast(all.get(i));
            }
        }
        return null;
    }

    /** A tap on a card dialog's background. */
    static void tapBackground(Dialog dialog) {
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    static String text(View parent, int id) {
        // Searches the parent's subtree, and the view found must be a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Posts a job as that recruiter; its id. */
    static int job(JTUser boss, String name) throws Exception {
        // Every job shares category 10201, which the filter test relies on. PagesTest reads salary
        // 10 and 20, min_degree 2 and min_experience 3 back as texts on the job page.
        return ((JSONObject) call("POST", "/jobs", boss.token, "name", name, "salary_min", "10", "salary_max", "20",
                "category_id", "10201", "min_degree", "2", "min_experience", "3",
                "city_id", "11", "city_name", "北京", "description", "写代码", "address", "北京市海淀区")).getIntValue("id");
    }

    /** Passes on everything the server would recommend to this person now (a fresh start). */
    static void passAll(JTUser user) throws Exception {
        // Disliking every current recommendation, jobs and then users, means a stack loaded later
        // holds only what is posted after this call.
        for (Object o : (JSONArray) call("GET", "/jobs/recommend", user.token)) {
            call("POST", "/jobs/" + ((JSONObject) o).getIntValue("id") + "/dislike", user.token);
        }
        for (Object o : (JSONArray) call("GET", "/users/recommend", user.token)) {
            call("POST", "/users/" + ((JSONObject) o).getIntValue("id") + "/dislike", user.token);
        }
    }

    static JSONArray likes(JTUser user, String type) {
        try {
            // Failures become AssertionError, so the call fits into waitFor conditions and
            // assertions without a throws clause.
            return (JSONArray) call("GET", "/users/" + user.id + "/likes/" + type, user.token);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** How often the server counted a tap on this job or user. */
    static int hits(String type, int id) {
        try {
            Object store = field(server(), "store");
        // "job" selects the jobs map, and any other type selects the users map. An unknown id
        // gives a null record and fails.
        Object record = ((java.util.Map<?, ?>) field(store, type.equals("job") ? "jobs" : "users")).get(id);
            return (Integer) field(record, "hits");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not at its superclasses.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** A finger's drag across the card, dx pixels sideways. */
    static void drag(View card, float dx) throws InterruptedException {
        // From the card's centre, the finger moves half of dx at 50 ms and all of it at 100 ms,
        // then lifts at 150 ms. For dx -1000 and a centre at x, the moves reach x-500 and then
        // x-1000.
        float x = card.getWidth() / 2f, y = card.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x + dx, y, 0));
        // settle after the release lets the fling, and whatever it sets off, run before the next
        // step.
        settle();
    }

    static void tap(View card) {
        float x = card.getWidth() / 2f, y = card.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up come at one point 50 ms apart with no move, so the gesture reads as a tap.
        // Unlike drag, tap does not settle, and callers read the started screen right after it.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
