/*
 * Checks how ApiConfig signs requests and how saving a user logs it in; it runs under Robolectric
 * so that SharedPreferences works.
 */
package com.elderix.elderix.config;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.elderix.database.SharedPrefsHelper;
import com.elderix.entity.JTUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiConfigTest {

    @Test
    public void signatureIsSha1OfSecretTimestampAndNonceSorted() {
        // A fixed secret, timestamp and nonce make the signature deterministic.
        ApiConfig.appSecret = "secret";
        ApiConfig.timestamp = "1500000000";
        ApiConfig.nonce = "abcde";
        // The expected input is the three values sorted and joined. "1500000000" sorts before
        // "abcde" because the digit '1' precedes 'a', and "abcde" sorts before "secret".
        assertEquals(Crypto.hash("1500000000abcdesecret", Crypto.sha1Algorithm), ApiConfig.buildSignature());
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Crypto.hash("abc", Crypto.sha1Algorithm));
        assertEquals(5, ApiConfig.randomNonce(5).length());
    }

    @Test
    public void savedUserIsLoggedInWithItsTokenKeptXorEncoded() {
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // With fresh preferences, init leaves currentUid at -1.
        assertEquals(-1, ApiConfig.currentUid);

        JTUser user = new JTUser();
        user.id = 4;
        // The token is set to xorDecode of a known string, so the assertion below shows that
        // ApiConfig.token keeps that encoded string rather than user.token.
        user.token = Crypto.xorDecode("0123ABCD");
        ApiConfig.saveUser(user);

        SharedPreferences preferences = SharedPrefsHelper.getPreferences(RuntimeEnvironment.getApplication());
        assertEquals(true, preferences.getBoolean("isLogin", false));
        assertEquals(4, ApiConfig.currentUid);
        assertEquals("0123ABCD", ApiConfig.token);
        assertEquals(null, Crypto.xorDecode(""));
    }
}
