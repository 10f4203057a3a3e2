package com.elderix.elderix.chat;

import static com.elderix.elderix.AppTestSupport.find;
import static com.elderix.elderix.AppTestSupport.loginAs;
import static com.elderix.elderix.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.elderix.elderix.MainActivity;
import com.elderix.elderix.R;
import com.elderix.elderix.WelcomeActivity;
import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.entity.JTUser;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the chat tests share: the screens they open (closed again after each test, so no screen
 * of an earlier test still listens for events), the other person's chat client, and a person's
 * gestures on the lists.
 */
final class ChatTestSupport {

    /**
     * The controllers are kept in the order the screens started; closeAll closes them in reverse.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts the activity as Android would, kept to be closed by closeAll. */
    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Starts the screen that the activity started last. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class names are compared, so a missing intent fails as a mismatch against null
        // rather than throwing.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Leaves the screen: it pauses, stops and is destroyed. */
    void close(Activity activity) {
        for (ActivityController<?> controller : opened) {
            // A screen that is already destroyed is skipped, so a screen closed here and again by
            // closeAll passes through its end only once.
            if (controller.get() == activity && !activity.isDestroyed()) {
                controller.close();
            }
        }
    }

    /** Comes back to the screen from another one over it: it pauses, stops, starts and resumes. */
    void comeBack(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().start().resume();
            }
        }
    }

    /** The screen made anew with its saved state, as after Android destroyed it in the background. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                // The returned activity is a new instance; the one passed in no longer matches any
                // controller's activity.
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not opened: " + activity);
    }

    void closeAll() {
        // The screens opened last sit on top, so they are closed first. The list is reversed in
        // place, which is harmless because it is cleared right after.
        Collections.reverse(opened);
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.close();
            }
        }
        opened.clear();
    }

    /** The app's own start for a logged-in person: the welcome screen, then the main screen. */
    MainActivity startLoggedIn(JTUser me) throws Exception {
        loginAs(me);
        MainActivity main = next(start(WelcomeActivity.class, null), MainActivity.class);
        // Runs what the welcome and main screens posted while starting, so the main screen has
        // finished loading when it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** A chat screen opened with a person, as every page's chat button opens it ("data"). */
    ChatActivity chatWith(Activity from, JTUser person) throws Exception {
        Intent intent = new Intent(from, ChatActivity.class);
        // "data" is the extra key the chat screen reads its person from.
        intent.putExtra("data", person);
        ChatActivity chat = start(ChatActivity.class, intent);
        // Waits until the screen has found or created its conversation.
        waitFor(() -> ChatActivity.conversationId != null);
        return chat;
    }

    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
        chat.findViewById(R.id.tv_send).performClick();
    }

    /** Opens the "more" strip and taps its item (0 camera ... 4 card). */
    static void more(ChatActivity chat, int item) {
        chat.findViewById(R.id.iv_more).performClick();
        // The strip is the first child of the input area's bottom panel.
        ViewGroup strip = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.chat_input_bottom)).getChildAt(0);
        strip.getChildAt(item).performClick();
    }

    static ListView messageList(ChatActivity chat) {
        return chat.findViewById(R.id.chat_list_view);
    }

    /** Row i of the message list, as the list builds it. */
    static View messageRow(ChatActivity chat, int i) {
        ListView list = messageList(chat);
        // A null convertView makes the adapter build a fresh row from its current data, not return
        // the row on screen.
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static AVIMTextMessage textMessage(String text) {
        AVIMTextMessage message = new AVIMTextMessage();
        message.setText(text);
        return message;
    }

    /**
     * The other person's client: finds the conversation of the two of them (creating one when
     * there is none), sends the messages, and closes again.
     */
    static AVIMConversation say(JTUser from, JTUser to, AVIMMessage... messages) throws Exception {
        AVIMClient other = AVIMClient.getInstance(String.valueOf(from.id));
        other.open(null);
        final List<List<AVIMConversation>> found = new ArrayList<>();
        // Looks for the conversations of type 0 that have both people as members, the same search
        // conversationsOf makes.
        other.getQuery().containsMembers(Arrays.asList(String.valueOf(from.id), String.valueOf(to.id)))
                .whereEqualTo("attr.type", 0).findInBackground(new AVIMConversationQueryCallback() {
                    @Override
                    public void done(List<AVIMConversation> conversations, AVIMException e) {
                        found.add(conversations);
                    }
                });
        waitFor(() -> !found.isEmpty());
        // The first match is used. With no match, one of type 0 is created.
        AVIMConversation conversation = found.get(0).isEmpty() ? create(other, to, 0) : found.get(0).get(0);
        for (AVIMMessage message : messages) {
            conversation.sendMessage(message, 17, null);
        }
        other.close(null);
        return conversation;
    }

    static AVIMConversation create(AVIMClient client, JTUser with, int type) throws Exception {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("type", type);
        final List<AVIMConversation> created = new ArrayList<>();
        client.createConversation(Arrays.asList(String.valueOf(with.id)), attributes, new AVIMConversationCreatedCallback() {
            @Override
            public void done(AVIMConversation conversation, AVIMException e) {
                created.add(conversation);
            }
        });
        // Blocks until the callback has stored the new conversation.
        waitFor(() -> !created.isEmpty());
        return created.get(0);
    }

    /** The other person's conversations of type 0 with both of them. */
    static List<AVIMConversation> conversationsOf(JTUser from, JTUser with) throws Exception {
        AVIMClient other = AVIMClient.getInstance(String.valueOf(from.id));
        other.open(null);
        final List<List<AVIMConversation>> found = new ArrayList<>();
        other.getQuery().containsMembers(Arrays.asList(String.valueOf(from.id), String.valueOf(with.id)))
                .whereEqualTo("attr.type", 0).findInBackground(new AVIMConversationQueryCallback() {
                    @Override
                    public void done(List<AVIMConversation> conversations, AVIMException e) {
                        found.add(conversations);
                    }
                });
        waitFor(() -> !found.isEmpty());
        other.close(null);
        return found.get(0);
    }

    static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** A finger's swipe across a list row, left to right. */
    static void swipe(View list, View row) {
        // The swipe runs through the vertical middle of the row.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, 20, y, down, down);
        // Ten moves, each a tenth of the list's width and 10 ms apart. For a width of 1000 the x
        // goes 120, 220, ... 1020, starting from 20.
        for (int k = 1; k <= 10; k++) {
            touch(list, MotionEvent.ACTION_MOVE, 20 + k * list.getWidth() / 10f, y, down, down + k * 10);
        }
        // The finger lifts at 110 ms, after the last move at 100 ms, at the same x as that move.
        touch(list, MotionEvent.ACTION_UP, 20 + list.getWidth(), y, down, down + 110);
    }

    private static void touch(View view, int action, float x, float y, long down, long time) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Each event goes back to the pool once it has been dispatched.
        event.recycle();
    }

    /**
     * A pull on the pull-to-refresh layout, ended where its handler takes over. (The layout's own
     * scroll animation never ends on Robolectric's paused clock, so the drag itself is left out.)
     */
    static void pull(PtrFrameLayout frame) {
        // The handler sits in a private field of the layout, so it is read by reflection.
        PtrHandler handler = ReflectionHelpers.getField(frame, "mPtrHandler");
        // A refresh begins only when the handler allows it, as the layout itself would check.
        if (handler.checkCanDoRefresh(frame, frame.getContentView(), frame.getHeaderView())) {
            handler.onRefreshBegin(frame);
        }
    }

    /** Taps the dialog option with this text. */
    static void choose(View root, String option) {
        View row = find(root, option);
        // The option's text usually sits inside a clickable row, so the search climbs up to the
        // first ancestor that has a click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }
}
