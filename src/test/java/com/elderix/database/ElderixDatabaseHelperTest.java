/*
 * Robolectric tests of ElderixDatabaseHelper on the test application's SQLite database. The first
 * test checks that a user is cached with and without a nested company, overwritten by id, and
 * deleted. The second records messages and conversations for user 1, then checks newest-first
 * order, typed last messages, per-conversation and total unread counts, and that deleting a
 * conversation drops its messages too. Conversations come from AVIMClient through a helper that
 * idles the main looper until the creation callback has run.
 */
package com.elderix.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.elderix.entity.ConversationParcel;
import com.elderix.entity.JTCompany;
import com.elderix.entity.JTIMJobMessage;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.entity.JTUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ElderixDatabaseHelperTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own helper on
     * the application Robolectric prepared for it.
     */
    final ElderixDatabaseHelper db = new ElderixDatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void usersWithAndWithoutACompanyAreCachedAndUpdatedInPlace() {
        JTUser seeker = new JTUser();
        seeker.id = 7;
        seeker.name = "小王";
        db.saveUser(seeker);
        assertEquals("小王", db.getUser(7).name);
        // A user saved with a null company must read back with company still null, not an empty
        // JTCompany.
        assertNull(db.getUser(7).company);

        seeker.company = new JTCompany();
        seeker.company.name = "Elderix";
        seeker.company.signature = "招人";
        seeker.name = "王五";
        // Saving id 7 again replaces the cached row rather than adding a second one. Both the new
        // name and the now-set company's signature must come back.
        db.saveUser(seeker);
        JTUser cached = db.getUser(7);
        assertEquals("王五", cached.name);
        assertEquals("招人", cached.company.signature);

        db.deleteUser(7);
        // getUser returns null, not an empty user, once the id has no row.
        assertNull(db.getUser(7));
    }

    @Test
    public void conversationsListNewestFirstWithTypedMessagesAndUnreadCounts() {
        // Two conversations between user 1 and users 2 and 3. Each is given one stored message
        // below.
        AVIMConversation first = conversation("2");
        AVIMConversation second = conversation("3");

        AVIMTextMessage text = new AVIMTextMessage();
        text.setText("你好");
        // Timestamps 1000 and 2000 decide the order: the job message in the second conversation is
        // newer, so that conversation must be listed first.
        text.setTimestamp(1000);
        db.saveMessageRecord(first.getConversationId(), new JTIMMessageWrapper(text));
        db.recordConversationMessage(1, first);

        JTIMJobMessage job = new JTIMJobMessage();
        HashMap<String, Object> attrs = new HashMap<>();
        attrs.put("name", "Android");
        job.setAttrs(attrs);
        job.setTimestamp(2000);
        db.saveMessageRecord(second.getConversationId(), new JTIMMessageWrapper(job));
        // Recording twice for the second conversation gives it 2 unread, against 1 for the first.
        // That makes the total checked below 1 + 2 = 3.
        db.recordConversationMessage(1, second);
        db.recordConversationMessage(1, second);

        List<ConversationParcel> conversations = db.getConversations(1);
        assertEquals(2, conversations.size());
        assertEquals(second.getConversationId(), conversations.get(0).getConversationId());
        // The last message must come back as its own type, JTIMJobMessage, with its attrs intact,
        // not as a generic message.
        assertTrue(conversations.get(0).getMessage() instanceof JTIMJobMessage);
        assertEquals("Android", ((JTIMJobMessage) conversations.get(0).getMessage()).getAttrs().get("name"));
        assertEquals(2, conversations.get(0).unreadCount);
        assertEquals("Android", ((JTIMJobMessage) db.getConversation(1, second.getConversationId()).getMessage()).getAttrs().get("name"));
        assertEquals("你好", ((AVIMTextMessage) db.getConversation(1, first.getConversationId()).getMessage()).getText());
        assertEquals(3, db.getTotalUnreadCount(1));

        // Clearing the second conversation's unread count leaves only the first conversation's 1
        // in the total.
        db.clearUnreadCount(second.getConversationId());
        assertEquals(1, db.getTotalUnreadCount(1));

        // Deleting a conversation must also remove its stored messages, while the other
        // conversation keeps its one message.
        db.deleteConversation(first.getConversationId());
        assertEquals(1, db.getConversations(1).size());
        assertEquals(1, db.loadMessages(second.getConversationId()).size());
        assertEquals(0, db.loadMessages(first.getConversationId()).size());
    }

    /**
     * Creates a conversation between client "1" and other through AVIMClient. Idling the main
     * looper lets the creation callback run before created[0] is read. If the callback has not run
     * by then, the helper returns null.
     */
    private AVIMConversation conversation(String other) {
        // A one-element array lets the anonymous callback hand its result back, since it cannot
        // assign to a local variable.
        final AVIMConversation[] created = new AVIMConversation[1];
        AVIMClient client = AVIMClient.getInstance("1");
        client.open(null);
        client.createConversation(Arrays.asList("1", other), new HashMap<String, Object>(), new AVIMConversationCreatedCallback() {
            @Override
            public void done(AVIMConversation conversation, AVIMException e) {
                created[0] = conversation;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return created[0];
    }
}
