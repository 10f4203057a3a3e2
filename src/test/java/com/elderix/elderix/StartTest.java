/*
 * Robolectric tests of where WelcomeActivity leads, run against the API server that
 * AppTestSupport.server() starts. A logged-out start stays on the welcome screen with its login
 * and register buttons, version text and animation. A user with a complete profile is sent on to
 * MainActivity, whose three tabs swap in the find, chat and owner fragments. A user with an
 * incomplete profile is sent to PerfectActivity. Each logged-in case calls loginAs before the
 * welcome screen is built, so the saved user is already present when the screen starts.
 */
package com.elderix.elderix;

import static com.elderix.elderix.AppTestSupport.loginAs;
import static com.elderix.elderix.AppTestSupport.newPhone;
import static com.elderix.elderix.AppTestSupport.newUser;
import static com.elderix.elderix.AppTestSupport.next;
import static com.elderix.elderix.AppTestSupport.server;
import static com.elderix.elderix.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.elderix.chat.ui.ChatFragment;
import com.elderix.elderix.login.PerfectActivity;
import com.elderix.elderix.mainView.FindFragment;
import com.elderix.elderix.mainView.OwnerMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * server() starts the server once per JVM and points elderix.api.url at it; every later call
     * reuses the same server.
     */
    @Before
    public void startServer() throws Exception {
        server();
    }

    @Test
    public void loggedOutStartShowsTheWelcomeButtons() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // settle runs the main looper and its clock for about a second, so a delayed redirect
        // would have fired before the checks below.
        settle();

        assertEquals("登录", ((Button) welcome.findViewById(R.id.welcome_login_button)).getText().toString());
        assertEquals("注册", ((Button) welcome.findViewById(R.id.welcome_register_button)).getText().toString());
        assertEquals("1.0", ((TextView) welcome.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(((ImageView) welcome.findViewById(R.id.iv_anim_welcome)).getDrawable() instanceof AnimationDrawable);
        // No next activity proves that the welcome screen did not redirect a logged-out user.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void completeProfileStartsOnTheMainScreenWhoseTabsOpen() throws Exception {
        // Passing true makes newUser also set a name, position and photo. next() fails unless the
        // welcome screen's next started activity is MainActivity.
        loginAs(newUser(newPhone(), "secret1", true));
        MainActivity main = next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
        settle();

        ViewGroup tabs = main.findViewById(R.id.mainActivityTableView);
        // Three tab children: the clicks below use index 1 for the chat tab and index 2 for the
        // owner tab, and the find fragment shows first.
        assertEquals(3, tabs.getChildCount());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainContentView) instanceof FindFragment);
        // Each click is followed by settle so the fragment switch has run before visibility is
        // checked.
        tabs.getChildAt(1).performClick();
        settle();
        assertTrue(visible(main, ChatFragment.class));
        tabs.getChildAt(2).performClick();
        settle();
        assertTrue(visible(main, OwnerMainFragment.class));
    }

    @Test
    public void incompleteProfileStartsOnProfileCompletion() throws Exception {
        loginAs(newUser(newPhone(), "secret1", false));
        // Passing false leaves the name, position and photo unset. next() is the assertion here,
        // and it fails unless PerfectActivity was started.
        next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), PerfectActivity.class);
    }

    /**
     * Checks isVisible, not just whether the fragment is present, because several tab fragments
     * can be attached at once while only one shows.
     */
    private static boolean visible(MainActivity main, Class<?> type) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
