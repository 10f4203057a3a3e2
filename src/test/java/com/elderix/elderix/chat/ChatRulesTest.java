package com.elderix.elderix.chat;

import static com.elderix.elderix.AppTestSupport.newPhone;
import static com.elderix.elderix.AppTestSupport.newUser;
import static com.elderix.elderix.AppTestSupport.server;
import static com.elderix.elderix.AppTestSupport.waitFor;
import static com.elderix.elderix.chat.ChatTestSupport.conversationsOf;
import static com.elderix.elderix.chat.ChatTestSupport.messageList;
import static com.elderix.elderix.chat.ChatTestSupport.messageRow;
import static com.elderix.elderix.chat.ChatTestSupport.say;
import static com.elderix.elderix.chat.ChatTestSupport.send;
import static com.elderix.elderix.chat.ChatTestSupport.text;
import static com.elderix.elderix.chat.ChatTestSupport.textMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.elderix.database.AppCacheManager;
import com.elderix.database.ElderixDatabaseHelper;
import com.elderix.elderix.MainActivity;
import com.elderix.elderix.R;
import com.elderix.elderix.chat.helper.ImManager;
import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.entity.Enumerate;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.entity.JTUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The rules the chat jobs rest on: the store's unread counts, finding a conversation before
 * creating one, and a message's status when its send fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    /**
     * Each test opens its screens through this, and closeScreens hands them all back to be closed.
     */
    private final ChatTestSupport app = new ChatTestSupport();
    private JTUser me;
    private JTUser him;

    @Before
    public void people() throws Exception {
        server();
        me = newUser(newPhone(), "secret1", true);
        him = newUser(newPhone(), "secret1", true);
    }

    @After
    public void closeScreens() {
        app.closeAll();
    }

    @Test
    public void unreadCountsAddUpPerConversationAndOpeningOneClearsOnlyIt() throws Exception {
        JTUser her = newUser(newPhone(), "secret1", true);
        MainActivity main = app.startLoggedIn(me);
        // His two messages and her one give the chat tab a badge of 3. Each conversation also
        // keeps its own count in the store.
        AVIMConversation his = say(him, me, textMessage("一"), textMessage("二"));
        AVIMConversation hers = say(her, me, textMessage("三"));
        ViewGroup tabs = main.findViewById(R.id.mainActivityTableView);
        waitFor(() -> "3".equals(text(tabs.getChildAt(1), R.id.mainTableItemViewNewText)));
        ElderixDatabaseHelper store = AppCacheManager.getInstance();
        assertEquals(2, store.getUnreadCount(his.getConversationId(), me.id));
        assertEquals(1, store.getUnreadCount(hers.getConversationId(), me.id));

        // The child at index 2 is his conversation, as the counts after closing it show.
        tabs.getChildAt(1).performClick();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(2).performClick();
        ChatActivity chat = app.next(main, ChatActivity.class);
        // Both of his messages show before the screen is left, so the counts below are read after
        // the screen has loaded them.
        waitFor(() -> messageList(chat).getCount() == 2);
        app.close(chat);

        // Only her one message is still unread. Opening his conversation cleared his count and
        // left hers alone.
        waitFor(() -> "1".equals(text(tabs.getChildAt(1), R.id.mainTableItemViewNewText)));
        assertEquals(0, store.getUnreadCount(his.getConversationId(), me.id));
        assertEquals(1, store.getTotalUnreadCount(me.id));
    }

    @Test
    public void aChatFindsTheExistingConversationBeforeCreatingOne() throws Exception {
        MainActivity main = app.startLoggedIn(me);
        AVIMConversation existing = say(him, me, textMessage("早"));
        // Another conversation of the same two people, but of type 1. The chat screen must still
        // pick the type 0 one he wrote in.
        AVIMClient other = AVIMClient.getInstance(String.valueOf(him.id));
        other.open(null);
        ChatTestSupport.create(other, me, 1);
        other.close(null);

        ChatActivity chat = app.chatWith(main, him);
        assertEquals(existing.getConversationId(), ChatActivity.conversationId);
        waitFor(() -> messageList(chat).getCount() == 1);
        app.close(chat);
        // A second opening must find the same conversation again, not make a new one.
        ChatActivity again = app.chatWith(main, him);
        assertEquals(existing.getConversationId(), ChatActivity.conversationId);
        app.close(again);
        assertEquals(1, conversationsOf(him, me).size());

        // She has no conversation with me, so opening a chat with her is the only thing that
        // creates one.
        JTUser her = newUser(newPhone(), "secret1", true);
        app.chatWith(main, her);
        List<AVIMConversation> created = conversationsOf(her, me);
        assertEquals(1, created.size());
        assertEquals(created.get(0).getConversationId(), ChatActivity.conversationId);
    }

    @Test
    public void aConversationWhoseCreationFailsIsCreatedOnTheNextTry() throws Exception {
        MainActivity main = app.startLoggedIn(me);
        // The connection drops right after the opening chat screen's search for a conversation
        // has found none, before it creates one: once the screen has opened its client (made anew
        // as it is null), the close is queued behind the search's answer.
        ImManager.client = null;
        Handler looper = new Handler(Looper.getMainLooper());
        looper.post(new Runnable() {
            // Gives up after 99 reposts, so the loop ends even if the screen never makes a client.
            int turns = 0;

            @Override
            public void run() {
                if (ImManager.client != null) {
                    looper.post(() -> ImManager.client.close(null));
                } else if (++turns < 100) {
                    looper.post(this);
                }
            }
        });

        // Although the first creation failed, exactly one conversation exists afterwards, and it
        // is the one the screen holds.
        app.chatWith(main, him);
        List<AVIMConversation> created = conversationsOf(him, me);
        assertEquals(1, created.size());
        assertEquals(created.get(0).getConversationId(), ChatActivity.conversationId);
    }

    @Test
    public void aMessageWhoseSendFailsIsKeptAsFailedAndCanBeDeleted() throws Exception {
        MainActivity main = app.startLoggedIn(me);
        ChatActivity chat = app.chatWith(main, him);
        // Closing my own client makes the next send fail.
        AVIMClient.getInstance(String.valueOf(me.id)).close(null);

        send(chat, "丢了");
        // Row 0 is the unsent message. Its error mark shows once the send has failed.
        waitFor(() -> messageRow(chat, 0).findViewById(R.id.chat_owner_user_item_error).getVisibility() == View.VISIBLE);
        List<JTIMMessageWrapper> stored = AppCacheManager.getInstance().loadMessages(ChatActivity.conversationId);
        assertEquals(1, stored.size());
        assertEquals(Enumerate.JTIMMessageStatus.AVIMMessageStatusFailed, stored.get(0).getStatus());

        // Tapping the error mark offers the message's options. Deleting it must remove it both
        // from the list and from the store.
        messageRow(chat, 0).findViewById(R.id.chat_owner_user_item_error).performClick();
        ChatTestSupport.choose(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertEquals(0, messageList(chat).getCount());
        assertTrue(AppCacheManager.getInstance().loadMessages(ChatActivity.conversationId).isEmpty());
    }
}
