/*
 * Runs the app's account screens end to end under Robolectric against a test server obtained
 * before every test, covering login, registration, password reset, password change, logout and an
 * expired token. Each test reaches a screen through the welcome screen or by building it directly,
 * fills its EditText fields by id and clicks its buttons. It then waits for the asynchronous reply
 * and checks the activity started next, the latest toast, the result code, the "isLogin" and
 * "isPerfect" flags in shared preferences and the user cached under ApiConfig.currentUid. The
 * first group walks the complete flows, and the group after the divider checks the validation and
 * server rules each flow depends on.
 */
package com.elderix.elderix.login;

import static com.elderix.elderix.AppTestSupport.call;
import static com.elderix.elderix.AppTestSupport.loginAs;
import static com.elderix.elderix.AppTestSupport.newPhone;
import static com.elderix.elderix.AppTestSupport.newUser;
import static com.elderix.elderix.AppTestSupport.next;
import static com.elderix.elderix.AppTestSupport.server;
import static com.elderix.elderix.AppTestSupport.settle;
import static com.elderix.elderix.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elderix.database.AppCacheManager;
import com.elderix.database.SharedPrefsHelper;
import com.elderix.elderix.MainActivity;
import com.elderix.elderix.R;
import com.elderix.elderix.WelcomeActivity;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.config.Crypto;
import com.elderix.elderix.owner.SettingActivity;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.entity.JTUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, register and the two password jobs, from the welcome and settings screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs before every test so that each test can create users, request codes and read back codes
     * through server() without setting anything up itself.
     */
    @Before
    public void startServer() throws Exception {
        server();
    }

    /**
     * Goes through the full create-start-resume lifecycle with setup(), so the returned screen has
     * its views inflated and its buttons can be clicked at once.
     */
    static WelcomeActivity welcome() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /**
     * Casts the found view to EditText, so the id has to belong to a text field on that screen or
     * the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Only peeks at the next started activity and does not consume it, so a later next(...) or
     * getNextStartedActivity() call can still read the same intent.
     */
    static void waitForStart(Activity a) throws InterruptedException {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    /**
     * Returns the text of the most recent toast, and the tests compare it with the message a step
     * is expected to show.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks the welcome screen's login button and hands back the login screen that this click
     * starts, so tests begin from the same path a user takes.
     */
    static LoginActivity loginScreen() {
        WelcomeActivity w = welcome();
        w.findViewById(R.id.welcome_login_button).performClick();
        return next(w, LoginActivity.class);
    }

    @Test
    public void loginWithACompleteProfileOpensTheMainScreen() throws Exception {
        String phone = newPhone();
        newUser(phone, "secret1", true);
        LoginActivity login = loginScreen();
        type(login, R.id.login_username_editText, phone);
        type(login, R.id.login_password_editText, "secret1");
        login.findViewById(R.id.login_login_button).performClick();
        waitForStart(login);

        // The activity started after a successful login must be MainActivity, and the login screen
        // must close itself and report RESULT_FINISH_ACTIVITY as the ordinal of that enum value.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(ResultConstant.RESULT_FINISH_ACTIVITY.ordinal(), shadowOf(login).getResultCode());
        // After login the "isLogin" flag is stored and the signed-in user is cached under
        // ApiConfig.currentUid, which is the state the other screens read.
        assertTrue(SharedPrefsHelper.getPreferences(login).getBoolean("isLogin", false));
        assertNotNull(AppCacheManager.getInstance().getUser(ApiConfig.currentUid));
    }

    @Test
    public void loginWithAnIncompleteProfileOpensProfileCompletion() throws Exception {
        String phone = newPhone();
        // The false argument makes a user whose profile is not complete, so the same login steps
        // lead to PerfectActivity instead of MainActivity.
        newUser(phone, "secret1", false);
        LoginActivity login = loginScreen();
        type(login, R.id.login_username_editText, phone);
        type(login, R.id.login_password_editText, "secret1");
        login.findViewById(R.id.login_login_button).performClick();
        waitForStart(login);

        next(login, PerfectActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        String phone = newPhone();
        newUser(phone, "secret1", true);
        LoginActivity login = loginScreen();
        type(login, R.id.login_username_editText, phone);
        type(login, R.id.login_password_editText, "wrong");
        login.findViewById(R.id.login_login_button).performClick();
        // A failed login starts no activity, so the test waits for the toast instead of for a
        // started screen.
        waitFor(() -> toast() != null);

        assertEquals("用户名或密码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The login button has to be enabled again after a failed attempt, so the user can retry.
        assertTrue(login.findViewById(R.id.login_login_button).isEnabled());
    }

    @Test
    public void registerSendsACodeCountsDownAndCreatesTheUser() throws Exception {
        String phone = newPhone();
        WelcomeActivity w = welcome();
        w.findViewById(R.id.welcome_register_button).performClick();
        RegisterActivity register = next(w, RegisterActivity.class);
        type(register, R.id.register_phone_edit, phone);
        Button send = register.findViewById(R.id.register_requestCode);
        send.performClick();
        // After the code request the send button's label turns into a countdown ending in the
        // seconds suffix, and that change marks the reply as handled.
        waitFor(() -> send.getText().toString().endsWith("秒"));

        // The code the server issued for this number must be six characters long, and the button
        // stays disabled while the countdown runs.
        assertEquals(6, server().lastCode(phone).length());
        assertFalse(send.isEnabled());
        type(register, R.id.register_code_edit, server().lastCode(phone));
        register.findViewById(R.id.register_next_button).performClick();
        waitForStart(register);

        // The intent is kept before next(...) consumes it, so that it can be passed back in
        // receiveResult below.
        Intent toSet = shadowOf(register).peekNextStartedActivity();
        SetPasswordActivity set = next(register, SetPasswordActivity.class);
        // The same SetPasswordActivity is used by more than one flow, and when it is reached from
        // registration its finish button carries the registration wording.
        assertEquals("完成注册", ((Button) set.findViewById(R.id.set_password_finish_button)).getText().toString());
        type(set, R.id.set_password_first_pass, "secret1");
        type(set, R.id.set_password_second_pass, "secret1");
        set.findViewById(R.id.set_password_finish_button).performClick();
        waitForStart(set);

        next(set, PerfectActivity.class);
        // Finishing registration logs the user in, the same way a login does: the result code, the
        // "isLogin" flag and the cached user all have to be set.
        assertEquals(ResultConstant.RESULT_FINISH_ACTIVITY.ordinal(), shadowOf(set).getResultCode());
        assertTrue(SharedPrefsHelper.getPreferences(set).getBoolean("isLogin", false));
        assertNotNull(AppCacheManager.getInstance().getUser(ApiConfig.currentUid));
        // the result that closes the register screen, and through it the welcome screen
        shadowOf(register).receiveResult(toSet, shadowOf(set).getResultCode(), null);
        assertTrue(register.isFinishing());
    }

    @Test
    public void forgotPasswordResetsThePassword() throws Exception {
        String phone = newPhone();
        newUser(phone, "secret1", true);
        LoginActivity login = loginScreen();
        login.findViewById(R.id.login_forget_password).performClick();
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.forget_phone_edit, phone);
        forget.findViewById(R.id.forget_requestCode).performClick();
        // The tip label only exists once the code request has succeeded, so a null view means the
        // reply has not arrived yet.
        waitFor(() -> forget.findViewById(R.id.tv_tip_label) != null);

        assertEquals("验证码已发送到 " + phone, ((TextView) forget.findViewById(R.id.tv_tip_label)).getText().toString());
        type(forget, R.id.forget_code_edit, server().lastCode(phone));
        forget.findViewById(R.id.forget_next_button).performClick();
        // The password fields only appear after the code has been accepted, so their presence
        // shows that the screen has moved on to the second step.
        waitFor(() -> forget.findViewById(R.id.et_password1) != null);
        type(forget, R.id.et_password1, "newpass");
        type(forget, R.id.et_password2, "newpass");
        forget.findViewById(R.id.btn_edit_done).performClick();
        waitFor(forget::isFinishing);

        assertEquals("密码重置成功", toast());
        // A login request with the new password returns a non-null result, which shows that the
        // server really stored the reset password.
        assertNotNull(call("POST", "/login", null, "name", phone, "password", "newpass"));
    }

    @Test
    public void changePasswordFromTheSettingsScreen() throws Exception {
        String phone = newPhone();
        // Logs in directly through the helper, so the settings screen opens with a signed-in user
        // and does not go through the login screen.
        loginAs(newUser(phone, "secret1", true));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((ViewGroup) setting.findViewById(R.id.setting_info_parent)).getChildAt(0).performClick();
        EditPasswordActivity edit = next(setting, EditPasswordActivity.class);
        type(edit, R.id.edit_password_origin_pass, "secret1");
        type(edit, R.id.edit_password_new_pass, "changed1");
        type(edit, R.id.edit_password_ok_pass, "changed1");
        edit.findViewById(R.id.edit_password_finish_button).performClick();
        waitFor(edit::isFinishing);

        assertEquals("修改成功", toast());
        // A login with the new password returns a result, which confirms the change on the server
        // and not just the toast.
        assertNotNull(call("POST", "/login", null, "name", phone, "password", "changed1"));
    }

    @Test
    public void aTokenTheServerDidNotIssueLogsOut() throws Exception {
        JTUser user = newUser(newPhone(), "secret1", true);
        // Replaces the token with a value the server never gave out, so the first request
        // MainActivity makes is answered as an expired login.
        user.token = Crypto.xorDecode("not-issued");
        loginAs(user);
        // With a stored login, the welcome screen forwards straight to MainActivity without any
        // click.
        MainActivity main = next(welcome(), MainActivity.class);
        waitForStart(main);

        assertEquals("登录已过期，请重新登录", toast());
        assertLoggedOut(main);
    }

    @Test
    public void settingsLogoutReturnsToTheWelcomeButtons() throws Exception {
        loginAs(newUser(newPhone(), "secret1", true));
        MainActivity main = next(welcome(), MainActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_logon_button).performClick();
        // The logout button only opens a confirmation dialog, and it is the dialog's positive
        // button that performs the logout.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStart(main);

        assertTrue(setting.isFinishing());
        assertLoggedOut(main);
    }

    /**
     * Checks every effect a logout must have: MainActivity starts WelcomeActivity and finishes,
     * "isLogin" is false, and the stored "versionInfo" is removed.
     */
    static void assertLoggedOut(MainActivity main) throws InterruptedException {
        assertEquals(WelcomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(SharedPrefsHelper.getPreferences(main).getBoolean("isLogin", true));
        assertNull(SharedPrefsHelper.getPreferences(main).getString("versionInfo", null));
        WelcomeActivity again = welcome();
        // settle() lets the new welcome screen finish its start-up work, so an unwanted forward to
        // MainActivity would show up before the null check.
        settle();
        assertNull(shadowOf(again).getNextStartedActivity());
        // The welcome screen must show its login button with the plain login label again, which is
        // the logged-out layout.
        assertEquals("登录", ((Button) again.findViewById(R.id.welcome_login_button)).getText().toString());
    }

    // ---- the rules these jobs rest on

    @Test
    public void theCodeIsAskedOnlyForAWellFormedNumberTheServerTakes() throws Exception {
        String taken = newPhone();
        newUser(taken, "secret1", true);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Button send = register.findViewById(R.id.register_requestCode);
        // The number is 11 digits but does not match the accepted format, so it is refused on the
        // device and the server never records a code for it.
        type(register, R.id.register_phone_edit, "12812345678");
        send.performClick();
        assertEquals("手机号格式不正确", toast());
        assertNull(server().lastCode("12812345678"));

        type(register, R.id.register_phone_edit, taken);
        send.performClick();
        waitFor(() -> "该手机号已注册".equals(toast()));
        // For a number that is already registered, the button must be enabled again with its
        // original label, and no countdown may start.
        assertTrue(send.isEnabled());
        assertEquals("发送验证码", send.getText().toString());
    }

    @Test
    public void aWrongCodeKeepsRegistrationOnTheCodeStep() throws Exception {
        String phone = newPhone();
        call("POST", "/requestCode", null, "name", phone, "reason", "register_user");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_phone_edit, phone);
        // The code is chosen so that it can never equal the issued one: if the server issued
        // "000000" the test types "111111", otherwise it types "000000".
        type(register, R.id.register_code_edit, "000000".equals(server().lastCode(phone)) ? "111111" : "000000");
        register.findViewById(R.id.register_next_button).performClick();
        waitFor(() -> "验证码错误".equals(toast()));

        assertNull(shadowOf(register).getNextStartedActivity());
        // A wrong code starts no screen and enables the next button again, so the user stays on
        // the code step.
        assertTrue(register.findViewById(R.id.register_next_button).isEnabled());
    }

    @Test
    public void twoDifferentPasswordsAreRefusedBeforeAnyRequest() throws Exception {
        String phone = newPhone();
        call("POST", "/requestCode", null, "name", phone, "reason", "register_user");
        // Builds the password screen directly with the extras the registration flow passes
        // ("isRegister", "name", "code"), skipping the earlier steps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class)
                .putExtra("isRegister", true).putExtra("name", phone).putExtra("code", server().lastCode(phone));
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        type(set, R.id.set_password_first_pass, "secret1");
        type(set, R.id.set_password_second_pass, "secret2");
        set.findViewById(R.id.set_password_finish_button).performClick();

        assertEquals("两次密码不一样", toast());
        // The loading dialog never appears, which shows that the mismatch is caught before any
        // request is sent.
        assertFalse(set.loadingDialog.isShowing());
        // the code is still unused: no user was made
        assertNotNull(call("POST", "/users", null, "name", phone, "code", server().lastCode(phone), "password", "secret1"));
    }

    @Test
    public void aProfileWithoutANameIsNotComplete() throws Exception {
        String phone = newPhone();
        JTUser user = newUser(phone, "secret1", false);
        // Fills in the position and photo but not the name, so the only missing profile field is
        // the name.
        call("PUT", "/users/" + user.id, user.token, "company_position", "工程师", "photo_file_id", "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_username_editText, phone);
        type(login, R.id.login_password_editText, "secret1");
        login.findViewById(R.id.login_login_button).performClick();
        waitForStart(login);

        next(login, PerfectActivity.class);
        // The login still leads to profile completion, and "isPerfect" is not stored as true.
        assertFalse(SharedPrefsHelper.getPreferences(login).getBoolean("isPerfect", false));
    }

    @Test
    public void anUnknownNumberGetsNoResetCode() throws Exception {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.forget_phone_edit, newPhone());
        forget.findViewById(R.id.forget_requestCode).performClick();
        waitFor(() -> "该手机号未注册".equals(toast()));

        // Without the tip label the screen has not moved past the number step, and the send button
        // and loading dialog are back in their idle state.
        assertNull(forget.findViewById(R.id.tv_tip_label));
        assertTrue(forget.findViewById(R.id.forget_requestCode).isEnabled());
        assertFalse(forget.loadingDialog.isShowing());
    }

    @Test
    public void changingThePasswordNeedsTheSameNewTwiceAndTheRightOldOne() throws Exception {
        loginAs(newUser(newPhone(), "secret1", true));
        EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        type(edit, R.id.edit_password_origin_pass, "wrong");
        type(edit, R.id.edit_password_new_pass, "changed1");
        type(edit, R.id.edit_password_ok_pass, "changed2");
        edit.findViewById(R.id.edit_password_finish_button).performClick();
        // The mismatch is reported straight away, with no wait, because it is checked before the
        // wrong old password can reach the server.
        assertEquals("两次密码不一致", toast());

        type(edit, R.id.edit_password_ok_pass, "changed1");
        edit.findViewById(R.id.edit_password_finish_button).performClick();
        // Once the two new passwords match, the request is sent and the server rejects the old
        // password, so the screen stays open with its button enabled.
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(edit.isFinishing());
        assertTrue(edit.findViewById(R.id.edit_password_finish_button).isEnabled());
    }

    @Test
    public void aTokenReplyIsToldBroadcastAndNotHandedToTheScreen() throws Exception {
        JTUser user = newUser(newPhone(), "secret1", true);
        user.token = Crypto.xorDecode("not-issued");
        loginAs(user);
        EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        type(edit, R.id.edit_password_origin_pass, "secret1");
        type(edit, R.id.edit_password_new_pass, "changed1");
        type(edit, R.id.edit_password_ok_pass, "changed1");
        edit.findViewById(R.id.edit_password_finish_button).performClick();
        // The loading dialog is showing right after the click, so the request really went out
        // before the token failure came back.
        assertTrue(edit.loadingDialog.isShowing());
        waitFor(() -> toast() != null);

        assertEquals("登录已过期，请重新登录", toast());
        // A token failure is both shown as a toast and sent as the first broadcast with this
        // action, while the screen hides its dialog and stays open.
        assertEquals("COM_ELDERIX_TOKEN_FAILURE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertFalse(edit.loadingDialog.isShowing());
        assertFalse(edit.isFinishing());
    }
}
