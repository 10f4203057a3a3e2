package com.elderix.elderix.owner;

import static com.elderix.elderix.AppTestSupport.find;
import static com.elderix.elderix.AppTestSupport.loginAs;
import static com.elderix.elderix.AppTestSupport.settle;
import static com.elderix.elderix.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.elderix.elderix.MainActivity;
import com.elderix.elderix.R;
import com.elderix.elderix.WelcomeActivity;
import com.elderix.elderix.staticView.SelectPhotoActivity;
import com.elderix.entity.JTUser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Drives the owner screens as a person would: a started screen is built as Android builds it and
 * the one below pauses; a finished screen hands its result back and the one below resumes.
 */
final class OwnerTestSupport {

    /**
     * Every controller built here, keyed by its activity; open pauses a parent and back resumes it
     * through this map.
     */
    static final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    /** Logs the user in, starts the app and opens the Owner tab. */
    static OwnerMainView ownerTab(JTUser user) throws Exception {
        screens.clear();
        loginAs(user);
        // Entering through WelcomeActivity checks that it goes on to MainActivity; open throws if
        // anything else was started.
        MainActivity main = open(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
        settle();
        ((ViewGroup) main.findViewById(R.id.mainActivityTableView)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab view is the parent of its info list.
        return (OwnerMainView) ((View) main.findViewById(R.id.owner_main_info_parent)).getParent();
    }

    /** Builds the screen the activity started last, which must be of the given type. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so one start can be opened only
        // once; with nothing started the error reports null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getName() + " but started " + intent);
        }
        // Only a parent built through this map is paused; WelcomeActivity in ownerTab is not in
        // it.
        if (screens.containsKey(from)) {
            screens.get(from).pause();
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** The finished child hands its result to the parent, which comes back to the front. */
    static void back(Activity parent, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        // The child's own intent serves as the request, so the parent's onActivityResult gets the
        // child's code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // The child is torn down before the parent resumes, as Android does; a child not in the
        // map fails here.
        screens.remove(child).pause().stop().destroy();
        screens.get(parent).resume();
    }

    /** Closes every screen still open, so that none goes on working into the next test. */
    static void closeAll() {
        for (ActivityController<? extends Activity> screen : screens.values()) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosing) {
                // a screen that was already on its way out
            }
        }
        screens.clear();
    }

    /** Taps a list row; a ripple row hands its click to its child. */
    static void click(View row) {
        (row instanceof MaterialRippleLayout ? ((ViewGroup) row).getChildAt(0) : row).performClick();
    }

    static String answer(View row) {
        return ((TextView) row.findViewById(R.id.list_single_item_answer)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Taps the row of the shown choice dialog that reads text. */
    static void pick(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // Climbs to the nearest view with a tag, the row the dialog listens on.
        while (view.getTag() == null) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Picks a date (month 0-based) in the date picker the screen shows and taps OK. */
    static void pickDate(Activity activity, int year, int month, int day) {
        // Runs pending transactions so that a picker shown just now is in the list; if there are
        // several, the last one wins.
        activity.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = null;
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof DatePickerDialog) {
                picker = (DatePickerDialog) f;
            }
        }
        assertNotNull("date picker", picker);
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        // Lets the screen's date listener run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the text editor the screen opened and saves. */
    static void edit(Activity parent, Class<? extends Activity> editor, int editId, String text) throws Exception {
        Activity screen = open(parent, editor);
        ((EditText) screen.findViewById(editId)).setText(text);
        screen.findViewById(R.id.action_bar_color_right_button).performClick();
        waitFor(screen::isFinishing);
        back(parent, screen);
    }

    /** Answers the album pick that SelectPhotoActivity starts with a file Uri of a new image. */
    static void album(Activity from, String name, int color) throws Exception {
        SelectPhotoActivity select = open(from, SelectPhotoActivity.class);
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        File file = new File(from.getCacheDir(), name);
        // Each image is a plain 40 by 40 square in the given colour, so tests can tell images
        // apart by colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        back(from, select);
    }

    /**
     * Pulls the list down and lets go. The spinner's end, which hands over to the refresh
     * listener, comes in a drawn frame that Robolectric does not draw, so it is run here.
     */
    static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Move times are t + y, so they rise: 20 moves from 110 to 680 in steps of 30, then the
        // release at 700.
        for (int y = 110; y <= 700; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 100, 700, 0));
        assertTrue("pulled far enough to refresh", layout.isRefreshing());
        // Reads the support library's private listener field; if the field is renamed, this throws
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private OwnerTestSupport() {
    }
}
