package com.elderix.elderix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.database.AppCacheManager;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.config.Crypto;
import com.elderix.entity.JTUser;
import com.elderix.stub.ApiServer;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the app's tests share: the API server stand-in on a free port, which the setting
 * elderix.api.url points the app at; people made on it; and the main looper run until a
 * background answer has arrived.
 */
public final class AppTestSupport {

    public static ApiServer server;
    /**
     * Counts numbers handed out in this run, so each person registered gets a distinct phone.
     */
    private static int phones = 0;

    /**
     * Started once per test run on port 0, which lets the system pick a free port; every later
     * test shares this server and the people on it.
     */
    public static ApiServer server() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("elderix.api.url", server.getBaseUrl());
        }
        return server;
    }

    /** Calls the server as another client would; the reply's data. */
    public static Object call(String method, String path, String token, String... params) throws Exception {
        // The token goes first; params are name, value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException. Only values are URL-encoded.
        StringBuilder body = new StringBuilder(token == null ? "" : "token=" + token);
        for (int i = 0; i < params.length; i += 2) {
            body.append(body.length() > 0 ? "&" : "").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        // GET and DELETE carry the form as a query string; other methods send it as a form-encoded
        // body.
        boolean query = method.equals("GET") || method.equals("DELETE");
        HttpURLConnection c = (HttpURLConnection) new URL(server().getBaseUrl() + path + (query ? "?" + body : "")).openConnection();
        c.setRequestMethod(method);
        if (!query) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // An HTTP error status makes getInputStream throw, failing the test before the reply is
        // read.
        try (InputStream in = c.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        JSONObject reply = JSON.parseObject(bytes.toString("UTF-8"));
        // Any nonzero error_code fails the calling test with the path and the whole reply.
        if (reply.getIntValue("error_code") != 0) {
            throw new AssertionError(path + ": " + reply);
        }
        return reply.get("data");
    }

    public static String newPhone() {
        // The third call gives "13800000003"; past 9999 calls the number grows longer than eleven
        // digits.
        return String.format("1380000%04d", ++phones);
    }

    /** Registers a person with the server; with a name, position and photo when complete. */
    public static JTUser newUser(String phone, String password, boolean complete) throws Exception {
        // Registration needs the code issued for this phone, which lastCode reads back from the
        // server.
        call("POST", "/requestCode", null, "name", phone, "reason", "register_user");
        JSONObject data = (JSONObject) call("POST", "/users", null, "name", phone, "code", server().lastCode(phone), "password", password);
        JTUser user = data.toJavaObject(JTUser.class);
        if (complete) {
            data = (JSONObject) call("PUT", "/users/" + user.id, user.token, "name", "张三" + user.id,
                    "company_position", "工程师", "photo_file_id", "1");
            // The token is carried over from the registration reply onto the user parsed from the
            // update.
            String token = user.token;
            user = data.toJavaObject(JTUser.class);
            user.token = token;
        }
        return user;
    }

    /** Keeps the user logged in as the login screen does. */
    public static void loginAs(JTUser user) {
        // A copy through JSON, so changing its token leaves the caller's user, still usable with
        // call(), as it was.
        JTUser saved = JSON.parseObject(JSON.toJSONString(user), JTUser.class);
        // The app keeps the xorDecode of the token the server returned.
        saved.token = Crypto.xorDecode(user.token);
        AppCacheManager.getInstance().saveUser(saved);
        ApiConfig.saveUser(saved);
    }

    /** Runs the main looper, its clock with it, until the condition holds or ten seconds pass. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, ten seconds; the sleep gives background threads real time
        // and idleFor moves the looper's clock so delayed posts run. A timeout returns quietly and
        // the caller's assertions report it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Runs whatever the last round's work posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second pass on the main looper and its clock, for answers that nothing waits on. */
    public static void settle() throws InterruptedException {
        // 20 rounds of 50 ms, one second, with no early exit.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The view under root that shows this text, or null. */
    public static View find(View root, String text) {
        // Only an exact text match; depth first, so the first match in child order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the screen that the activity started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the next started intent consumes it, so each started screen can be taken only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // With no started screen the message shows "null" as what was started.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getName() + " but started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
