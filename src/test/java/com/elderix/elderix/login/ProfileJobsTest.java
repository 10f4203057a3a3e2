/*
 * Robolectric tests that drive the three profile-completion screens plus the photo preview and
 * photo picker screens, with the server started before each test. The pick, tap and find helpers
 * locate a row by its exact text in the view tree and click its nearest ancestor with a click
 * listener. nextForResult and handBack reproduce a startActivityForResult round trip between
 * activities that Robolectric builds separately, so a test calls them in order: start the child,
 * act on it, then hand its result back to the parent. Assertions cover both what the screens show
 * and what the server stored, read back through call.
 */
package com.elderix.elderix.login;

import static com.elderix.elderix.AppTestSupport.call;
import static com.elderix.elderix.AppTestSupport.loginAs;
import static com.elderix.elderix.AppTestSupport.newPhone;
import static com.elderix.elderix.AppTestSupport.newUser;
import static com.elderix.elderix.AppTestSupport.next;
import static com.elderix.elderix.AppTestSupport.server;
import static com.elderix.elderix.AppTestSupport.waitFor;
import static com.elderix.elderix.login.AccountJobsTest.toast;
import static com.elderix.elderix.login.AccountJobsTest.type;
import static com.elderix.elderix.login.AccountJobsTest.welcome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elderix.elderix.MainActivity;
import com.elderix.elderix.R;
import com.elderix.elderix.WelcomeActivity;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.find.CreateJobActivity;
import com.elderix.elderix.owner.JobPurposeActivity;
import com.elderix.elderix.photoView.PhotoPreviewActivity;
import com.elderix.elderix.staticView.CityDetailActivity;
import com.elderix.elderix.staticView.CityPreviewActivity;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.elderix.staticView.SelectPhotoActivity;
import com.elderix.entity.JTUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Completing the profile on its three pages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * AppTestSupport.server runs before every test, because each test below logs in or calls the
     * API through it.
     */
    @Before
    public void startServer() throws Exception {
        server();
    }

    /** Taps the row of the dialog shown last that holds the text. */
    static void pick(String text) {
        // Only the dialog shown most recently is searched, so a pick has to come right after the
        // click that opened that dialog.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps the row under the view that holds the text. */
    static void tap(View root, String text) {
        // The text must be on screen, and some ancestor must have a click listener. Otherwise find
        // returns null, or the upward walk runs off the view tree, and the test fails with an
        // exception.
        View row = find(root, text);
        // Labels usually carry no listener of their own, so the walk climbs parents until it
        // reaches the clickable row that holds the label.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose whole text equals the
     * argument, or null. The match is exact, so "3-5年" does not match a longer label that merely
     * contains it.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the screen the activity started for a result last, and hands its result back. */
    static <T extends Activity> T nextForResult(Activity from, Class<T> type, ShadowActivity.IntentForResult[] started) {
        // getNextStartedActivityForResult removes the launch from the for-result queue. The next
        // line removes the same intent from the plain started queue, so later checks of that queue
        // do not see it again, and the equality check confirms both queues record the same launch.
        started[0] = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(started[0].intent, shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        // setup() takes the new screen through create, start and resume. The one-element array
        // acts as an out-parameter, so the caller keeps the request for handBack.
        return Robolectric.buildActivity(type, started[0].intent).setup().get();
    }

    static void handBack(Activity from, ShadowActivity.IntentForResult started, Activity to) {
        // Delivers whatever from passed to setResult to to, matched by the launching intent, so
        // Robolectric calls onActivityResult with the request code recorded for that launch. from
        // must have set its result before this is called.
        shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void pageOneTakesSexDegreeAnAlbumPhotoAndName() throws Exception {
        // WelcomeActivity is expected to have started PerfectActivity for this user, and the page
        // is built from that very intent.
        loginAs(newUser(newPhone(), "secret1", false));
        WelcomeActivity welcome = welcome();
        ActivityController<PerfectActivity> page = Robolectric.buildActivity(PerfectActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup();
        PerfectActivity perfect = page.get();
        // With nothing filled in, finishing is refused with the avatar toast, which shows the
        // photo is checked before the name.
        perfect.findViewById(R.id.perfect_finish_button).performClick();
        assertEquals("请选择头像", toast());
        perfect.findViewById(R.id.perfect_userSexLayout).performClick();
        pick("女");
        assertEquals("女", ((TextView) perfect.findViewById(R.id.perfect_userSex)).getText().toString());
        perfect.findViewById(R.id.perfect_userDegreeLayout).performClick();
        pick("硕士");
        assertEquals("硕士", ((TextView) perfect.findViewById(R.id.perfect_userDegree)).getText().toString());

        perfect.findViewById(R.id.perfect_userPhoto).performClick();
        pick("从相册选择");
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        SelectPhotoActivity select = nextForResult(perfect, SelectPhotoActivity.class, started);
        Intent gallery = shadowOf(select).getNextStartedActivityForResult().intent;
        shadowOf(select).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A real 37×23 PNG is written to the cache so that the file Uri returned as the gallery
        // result can be decoded. The odd width makes the later width check specific to this image.
        File image = new File(select.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(37, 23, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(select).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        handBack(select, started[0], perfect);
        ImageView photo = perfect.findViewById(R.id.perfect_userPhoto);
        // Loading is not immediate. width returns -1 until a bitmap drawable is set, so the wait
        // continues until the 37-pixel-wide image appears.
        waitFor(() -> width(photo.getDrawable()) == 37);

        // A photo_url under the base URL's /files/ path shows the picked image was uploaded before
        // the page moved on.
        assertTrue(perfect.user.photo_url.startsWith(ApiConfig.getBaseUrl() + "/files/"));
        perfect.findViewById(R.id.perfect_finish_button).performClick();
        assertEquals("姓名不能为空", toast());
        type(perfect, R.id.perfect_userName, "李四");
        perfect.findViewById(R.id.perfect_finish_button).performClick();
        page.pause();
        Perfect2Activity perfect2 = next(perfect, Perfect2Activity.class);
        assertEquals("李四", perfect2.user.name);
        // The test expects the sex pick to be stored as 2 and the degree pick as 3.
        assertEquals(2, perfect2.user.sex);
        assertEquals(3, perfect2.user.degree);
    }

    /**
     * Gives -1 for null or any drawable that is not a BitmapDrawable, because instanceof is false
     * for null.
     */
    static int width(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    @Test
    public void pageTwoSavesWorkAndCityThenAsksForARole() throws Exception {
        JTUser user = newUser(newPhone(), "secret1", true);
        loginAs(user);
        Perfect2Activity perfect2 = Robolectric.buildActivity(Perfect2Activity.class).setup().get();
        type(perfect2, R.id.perfect_userPosition, "设计师");
        type(perfect2, R.id.perfect_userCompany, "某公司");
        perfect2.findViewById(R.id.perfect_userExperienceLayout).performClick();
        pick("3-5年");
        assertEquals("3-5年", ((TextView) perfect2.findViewById(R.id.perfect_userExperience)).getText().toString());

        // The city picker has two levels. The preview lists provinces and starts the detail screen
        // for a result, and tapping a city finishes the detail screen.
        perfect2.findViewById(R.id.perfect_userCityLayout).performClick();
        ShadowActivity.IntentForResult[] toPreview = new ShadowActivity.IntentForResult[1];
        CityPreviewActivity preview = nextForResult(perfect2, CityPreviewActivity.class, toPreview);
        tap(preview.getWindow().getDecorView(), "广东");
        ShadowActivity.IntentForResult[] toDetail = new ShadowActivity.IntentForResult[1];
        CityDetailActivity detail = nextForResult(preview, CityDetailActivity.class, toDetail);
        tap(detail.getWindow().getDecorView(), "深圳");
        waitFor(detail::isFinishing);
        // Results go back innermost first: the second hand-back reads whatever result the preview
        // set once it received the detail's result.
        handBack(detail, toDetail[0], preview);
        handBack(preview, toPreview[0], perfect2);
        assertEquals("深圳", ((TextView) perfect2.findViewById(R.id.perfect_userCity)).getText().toString());

        type(perfect2, R.id.perfect_userDescription, "十年设计经验");
        perfect2.findViewById(R.id.perfect_finish_button).performClick();
        // Saving is asynchronous, so the test waits until the page has started its next screen
        // before reading it and querying the server.
        waitFor(() -> shadowOf(perfect2).peekNextStartedActivity() != null);

        next(perfect2, Perfect3Activity.class);
        // Reads the user back from the API to check that each field and pick reached the server,
        // including the experience pick stored as 3.
        JSONObject saved = (JSONObject) call("GET", "/users/" + user.id, user.token);
        assertEquals("设计师", saved.getString("company_position"));
        assertEquals("某公司", saved.getString("company_name"));
        assertEquals(3, saved.getIntValue("experience"));
        assertEquals(302, saved.getIntValue("current_city_id"));
        assertEquals("深圳", saved.getString("current_city_name"));
        assertEquals("十年设计经验", saved.getString("introduction"));
    }

    @Test
    public void pageThreeOpensTheChosenRolesScreen() throws Exception {
        loginAs(newUser(newPhone(), "secret1", true));
        Perfect3Activity role = Robolectric.buildActivity(Perfect3Activity.class).setup().get();
        role.findViewById(R.id.btn_boss).performClick();
        // getNextStartedActivity removes each launch it returns, so every check sees only the
        // launch from the click just before it.
        Intent boss = shadowOf(role).getNextStartedActivity();
        assertEquals(CreateJobActivity.class.getName(), boss.getComponent().getClassName());
        assertTrue(boss.getBooleanExtra("fromRegister", false));
        role.findViewById(R.id.btn_hunter).performClick();
        Intent hunter = shadowOf(role).getNextStartedActivity();
        assertEquals(JobPurposeActivity.class.getName(), hunter.getComponent().getClassName());
        assertTrue(hunter.getBooleanExtra("fromRegister", false));
        // The footer skips role choice: it opens MainActivity and finishes this page.
        role.findViewById(R.id.tv_footer).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(role).getNextStartedActivity().getComponent().getClassName());
        assertTrue(role.isFinishing());
    }

    @Test
    public void photoPreviewLoadsClosesOnATapAndSavesOnALongPress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPreviewActivity.class)
                .putExtra("url", ApiConfig.getBaseUrl() + "/files/1");
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        ImageView photo = preview.findViewById(R.id.photo_preview_view);
        // Waits for the image at the given URL to load, shown as a bitmap 120 pixels wide.
        waitFor(() -> width(photo.getDrawable()) == 120);

        // The finger stays down for the long-press timeout plus a 100 ms margin so the long press
        // fires before the finger lifts. That long press opens the dialog with the save option.
        touch(photo, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(photo, MotionEvent.ACTION_UP);
        pick("保存图片");
        assertEquals("保存成功", toast());
        assertFalse(preview.isFinishing());

        touch(photo, MotionEvent.ACTION_DOWN);
        touch(photo, MotionEvent.ACTION_UP);
        // After a quick tap, the clock runs past the double-tap timeout so the tap is confirmed as
        // a single tap rather than the first half of a double tap. Only then does the preview
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aDownloadsDocumentWithoutANumericIdPicksNothing() {
        // Registering a provider for the downloads authority under PROVIDER_INTERFACE lets
        // DocumentsContract recognise the URI built below as a document URI.
        String downloads = "com.android.providers.downloads.documents";
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = downloads;
        provider.providerInfo.packageName = downloads;
        provider.providerInfo.name = downloads + ".DownloadStorageProvider";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        // The resultConstant extra puts the picker in album mode, so it launches the gallery as
        // soon as it is created.
        SelectPhotoActivity select = Robolectric.buildActivity(SelectPhotoActivity.class, new Intent()
                .putExtra("resultConstant", ResultConstant.RESULT_SELECT_ALBUM.toString())).setup().get();
        Intent gallery = shadowOf(select).getNextStartedActivityForResult().intent;
        // The document id "msf:12" is not a plain number, and the picker is expected to give up
        // and finish with RESULT_CANCELED.
        shadowOf(select).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildDocumentUri(downloads, "msf:12")));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
    }

    static void touch(View view, int action) {
        // Down time and event time both use the current uptime, which the idled main looper also
        // advances, so the gesture timeouts are measured on the same clock. The event lands at the
        // view's centre with no meta keys.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }
}
