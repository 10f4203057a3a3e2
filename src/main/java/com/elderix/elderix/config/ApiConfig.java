/*
 * Holds process-wide session state and builds request URLs and parameter sets. Each builder stamps
 * app_key, a fresh timestamp and nonce, a signature over them and the token from
 * SharedPreferences. The static nonce and timestamp fields carry the stamped values into
 * buildSignature. init must run before any builder or saveUser, since every preference read goes
 * through appContext.
 */
package com.elderix.elderix.config;

import android.content.Context;

import com.elderix.database.SharedPrefsHelper;
import com.elderix.entity.JTUser;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class ApiConfig {

    /**
     * Set only by saveUser from preferences; -1 means no uid is stored, and UserApi then sends no
     * own-user requests.
     */
    public static int currentUid;
    public static String token;

    public static String nonce;
    public static String timestamp;

    public static String appKey = "";
    public static String appSecret = "";

    private static Context appContext = null;

    public static String baseUrl = "http://api.hiring.example";
    public static String devBaseUrl = "http://devapi.hiring.example";

    public static void init(Context context) {
        appContext = context;
        saveUser(null);
    }

    public static String getBaseUrl() {
        // The setting "elderix.api.url" points the app at another server, such as the stand-in.
        return System.getProperty("elderix.api.url", baseUrl);
    }

    public static String buildUrl(String path) {
        String url = getBaseUrl();
        if (path != null) {
            // The path is appended as is: "/users/42" becomes the base URL followed by /users/42,
            // and a null path gives the bare base URL.
            url += path;
        }
        return url;
    }

    public static RequestParams buildBaseParams() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("app_key", appKey);
        params.addQueryStringParameter("timestamp", currentTimestamp());
        params.addQueryStringParameter("nonce", randomNonce(5));
        // currentTimestamp and randomNonce must run before buildSignature, which reads the fields
        // they set, so the signature matches the timestamp and nonce sent.
        params.addQueryStringParameter("signature", buildSignature());

        // The stored token is kept XOR-encoded
        String xorToken = SharedPrefsHelper.getPreferences(appContext).getString("versionInfo", null);
        if (xorToken != null) {
            String token = Crypto.xorDecode(xorToken);
            params.addQueryStringParameter("token", token);
        }

        return params;
    }

    public static RequestParams buildMultipartParams(HashMap<String, Object> args) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("app_key", appKey);
        params.addQueryStringParameter("timestamp", currentTimestamp());
        params.addQueryStringParameter("nonce", randomNonce(5));
        params.addQueryStringParameter("signature", buildSignature());

        String xorToken = SharedPrefsHelper.getPreferences(appContext).getString("versionInfo", null);
        if (xorToken != null) {
            String token = Crypto.xorDecode(xorToken);
            params.addQueryStringParameter("token", token);
        }

        if (args != null && args.size() > 0) {
            Set<Map.Entry<String, Object>> entry = args.entrySet();
            for (Map.Entry<String, Object> me : entry) {
                Object key = me.getKey();
                Object value = me.getValue();
                // Empty keys and values are skipped; files and plain values are added differently
                if (key != null && !"".equals(key) && value != null && !"".equals(value)) {
                    if (value instanceof File) {
                        params.addBodyParameter(me.getKey().toString(), (File)me.getValue());
                    } else {
                        params.addBodyParameter(me.getKey().toString(), me.getValue().toString());
                    }
                }
            }
        }

        return params;
    }

    public static RequestParams buildSignedParams(HashMap<String, Object> args) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("app_key", appKey);
        params.addQueryStringParameter("timestamp", currentTimestamp());
        params.addQueryStringParameter("nonce", randomNonce(5));
        params.addQueryStringParameter("signature", buildSignature());

        if (args != null && args.size() > 0) {
            Set<Map.Entry<String, Object>> entry = args.entrySet();
            for (Map.Entry<String, Object> me : entry) {
                // Every key and value must be non-null, since both are converted with toString;
                // nothing is filtered here.
                params.addQueryStringParameter(me.getKey().toString(), me.getValue().toString());
            }
        }

        String xorToken = SharedPrefsHelper.getPreferences(appContext).getString("versionInfo", null);
        if (xorToken != null) {
            String token = Crypto.xorDecode(xorToken);
            params.addQueryStringParameter("token", token);
        }

        return params;
    }

    // SHA-1 of the sorted concatenation of secret, timestamp and nonce
    public static String buildSignature() {
        String[] temp = { appSecret, timestamp, nonce };
        // Example: secret "x", timestamp "1234" and nonce "k3p0a" sort to "1234", "k3p0a", "x", so
        // "1234k3p0ax" is hashed; the order depends on the values, not their roles.
        String tempParam = joinSorted(temp);
        String signature = Crypto.hash(tempParam, Crypto.sha1Algorithm);
        return signature;
    }

    public static String randomNonce(int limit) {
        String text = "abcdefghijklmnopqrstuvwxyz0123456789";
        int range = text.length();
        Random random = new SecureRandom();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < limit; i++) {
            // Each character is drawn independently from the 36-character alphabet, so a limit of
            // 5 gives one of 36^5 strings.
            char ch = text.charAt(random.nextInt(range));
            sb.append(ch);
        }

        nonce = sb.toString();
        return nonce;
    }

    public static String currentTimestamp() {
        Long ts = System.currentTimeMillis() / 1000;
        timestamp = ts.toString();
        return timestamp;
    }

    public static String joinSorted(String[] array) {
        String result = "";
        // Sorting happens in place, so the caller's array is reordered; trim strips whitespace
        // only at the ends of the joined text.
        Arrays.sort(array);
        for (int i = 0; i < array.length; i++) {
            result += array[i];
        }
        return result.trim();
    }

    public static void saveUser(JTUser user) {
        // user.token is stored as is, while every read XOR-decodes it, so the stored value must be
        // the encoded form.
        if (user != null) {
            SharedPrefsHelper.getEditor(appContext)
                    .putBoolean("isLogin", true)
                    .putInt("uid", user.id)
                    .putString("versionInfo", user.token)
                    .apply();
        }

        // apply updates the in-memory preferences at once, so these reads see the values just
        // written.
        currentUid = SharedPrefsHelper.getPreferences(appContext).getInt("uid", -1);

        String string = SharedPrefsHelper.getPreferences(appContext).getString("versionInfo", "");
        // With nothing stored, the empty default makes xorDecode return null, so token is null
        // when signed out.
        token = Crypto.xorDecode(string);
    }
}
