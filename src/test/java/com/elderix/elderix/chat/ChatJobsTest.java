/*
 * End-to-end Robolectric tests of the chat tab, the chat screen, attachments, like notifications
 * and push. Each test starts from the app itself through ChatTestSupport. Two complete users, me
 * and him, are registered on the API server before every test, and a third user, her, is added
 * where a test needs two conversations. say() delivers messages from another user's chat client to
 * me. waitFor runs the main looper until a screen or cache condition holds, and then assertions
 * read the views, the AppCacheManager cache or the server's replies.
 */
package com.elderix.elderix.chat;

import static com.elderix.elderix.AppTestSupport.call;
import static com.elderix.elderix.AppTestSupport.newPhone;
import static com.elderix.elderix.AppTestSupport.newUser;
import static com.elderix.elderix.AppTestSupport.server;
import static com.elderix.elderix.AppTestSupport.waitFor;
import static com.elderix.elderix.chat.ChatTestSupport.messageList;
import static com.elderix.elderix.chat.ChatTestSupport.messageRow;
import static com.elderix.elderix.chat.ChatTestSupport.more;
import static com.elderix.elderix.chat.ChatTestSupport.notifications;
import static com.elderix.elderix.chat.ChatTestSupport.say;
import static com.elderix.elderix.chat.ChatTestSupport.send;
import static com.elderix.elderix.chat.ChatTestSupport.text;
import static com.elderix.elderix.chat.ChatTestSupport.textMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.messages.AVIMFileMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.elderix.database.AppCacheManager;
import com.elderix.elderix.MainActivity;
import com.elderix.elderix.R;
import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.elderix.chat.ui.JobSelectionActivity;
import com.elderix.elderix.chat.ui.LocationActivity;
import com.elderix.elderix.chat.ui.NotificationActivity;
import com.elderix.elderix.find.CreateJobActivity;
import com.elderix.elderix.find.JobDetailActivity;
import com.elderix.elderix.find.JobHunterActivity;
import com.elderix.elderix.login.LoginActivity;
import com.elderix.elderix.photoView.PhotoPreviewActivity;
import com.elderix.entity.Enumerate;
import com.elderix.entity.JTIMCardMessage;
import com.elderix.entity.JTIMJobMessage;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * The chat, like-notification and push jobs, each from the app's own start, against the API
 * server stand-in and the in-process LeanCloud stand-in, where a test acts as the other person's
 * chat client.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Starts and keeps track of screens for one test; closeScreens calls closeAll on this same
     * instance.
     */
    private final ChatTestSupport app = new ChatTestSupport();
    private JTUser me;
    private JTUser him;

    /**
     * newPhone gives a fresh number on every call, so each test's users have no earlier
     * conversations, likes or jobs on the shared server.
     */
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
    public void chatTabListsConversationsNewestFirstWithUnreadCountsAndTheLikeRow() throws Exception {
        JTUser her = newUser(newPhone(), "secret1", true);
        // him likes me before the app starts, so the chat tab's top row shows an interest count of
        // 1.
        call("POST", "/users/" + me.id + "/like", him.token);
        MainActivity main = app.startLoggedIn(me);
        // him sends two messages, then her sends one. Her conversation is therefore the newest,
        // and the tab badge should total 2 + 1 = 3.
        say(him, me, textMessage("你好"), textMessage("在吗"));
        say(her, me, textMessage("面试时间"));
        ViewGroup tabs = main.findViewById(R.id.mainActivityTableView);
        // waitFor returns without failing once its ten seconds are up; if the condition never
        // held, the assertions that follow fail instead.
        waitFor(() -> "3".equals(text(tabs.getChildAt(1), R.id.mainTableItemViewNewText)));

        tabs.getChildAt(1).performClick();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The list holds three rows: row 0 is the like-notification row, followed by the
        // conversations, newest first.
        waitFor(() -> list.getChildCount() == 3 && "1".equals(text(list.getChildAt(0), R.id.chat_notify_num_interest)));
        View newest = list.getChildAt(1);
        assertEquals(her.name, text(newest, R.id.conversation_item_name));
        assertEquals("面试时间", text(newest, R.id.conversation_item_lastMessage));
        // Her conversation shows 1 unread, and his, checked next, shows 2.
        assertEquals("1", text(newest, R.id.conversation_item_unread));
        assertEquals(him.name, text(list.getChildAt(2), R.id.conversation_item_name));
        assertEquals("2", text(list.getChildAt(2), R.id.conversation_item_unread));

        // Tapping her row opens ChatActivity titled with her name, with her stored message as row
        // 0.
        newest.performClick();
        ChatActivity chat = app.next(main, ChatActivity.class);
        assertEquals(her.name, text(chat.getWindow().getDecorView(), R.id.action_bar_color_title));
        assertEquals("面试时间", text(messageRow(chat, 0), R.id.chat_item_text));
    }

    @Test
    public void swipingAConversationAwayDeletesItAndItsMessages() throws Exception {
        JTUser her = newUser(newPhone(), "secret1", true);
        MainActivity main = app.startLoggedIn(me);
        say(him, me, textMessage("你好"));
        // say returns the conversation, kept here so its cached messages can be checked after the
        // swipe.
        AVIMConversation hers = say(her, me, textMessage("面试时间"));
        ViewGroup tabs = main.findViewById(R.id.mainActivityTableView);
        waitFor(() -> "2".equals(text(tabs.getChildAt(1), R.id.mainTableItemViewNewText)));
        tabs.getChildAt(1).performClick();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Three children: the like row plus the two conversations.
        waitFor(() -> list.getChildCount() == 3);

        // Swipes away her row, which is at index 1 because it is the newest.
        ChatTestSupport.swipe(list, list.getChildAt(1));
        waitFor(() -> list.getChildCount() == 2);

        assertEquals(him.name, text(list.getChildAt(1), R.id.conversation_item_name));
        // Only his conversation is left in the cache, her messages are gone, and the badge drops
        // from 2 to his 1.
        assertEquals(1, AppCacheManager.getInstance().getConversations(me.id).size());
        assertTrue(AppCacheManager.getInstance().loadMessages(hers.getConversationId()).isEmpty());
        assertEquals("1", text(tabs.getChildAt(1), R.id.mainTableItemViewNewText));
    }

    @Test
    public void chatFromAPersonsPageSendsReceivesAndNotifiesWhenNotShowing() throws Exception {
        MainActivity main = app.startLoggedIn(me);
        Intent page = new Intent(main, JobHunterActivity.class);
        // The page gets him as its data extra, so the chat it opens is with him.
        page.putExtra("data", him);
        JobHunterActivity person = app.start(JobHunterActivity.class, page);
        // The control layout on the person page starts ChatActivity.
        person.findViewById(R.id.find_swipe_card_control_layout).performClick();
        ChatActivity chat = app.next(person, ChatActivity.class);
        // conversationId is a static on ChatActivity that is set once the conversation exists. The
        // cache checks in this class look up messages through it.
        waitFor(() -> ChatActivity.conversationId != null);
        assertEquals(him.name, text(chat.getWindow().getDecorView(), R.id.action_bar_color_title));

        send(chat, "你好");
        // Waits until the status view is gone, which marks the send as finished, so the cached
        // copy should already be Sent.
        waitFor(() -> messageList(chat).getCount() == 1
                && messageRow(chat, 0).findViewById(R.id.chat_owner_user_item_status).getVisibility() == View.GONE);
        assertEquals("你好", text(messageRow(chat, 0), R.id.chat_item_text));
        assertEquals(Enumerate.JTIMMessageStatus.AVIMMessageStatusSent,
                AppCacheManager.getInstance().loadMessages(ChatActivity.conversationId).get(0).getStatus());

        // A message arriving while the chat is showing becomes a new row and raises no system
        // notification.
        say(him, me, textMessage("你也好"));
        waitFor(() -> messageList(chat).getCount() == 2);
        assertEquals("你也好", text(messageRow(chat, 1), R.id.chat_item_text));
        assertTrue(notifications().isEmpty());

        // The back key finishes the chat, and close() then removes it, so the next message arrives
        // with no chat on screen.
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(chat.isFinishing());
        app.close(chat);
        // With no chat showing, the message raises a notification whose text is the sender's name,
        // a colon, and the message.
        say(him, me, textMessage("在吗"));
        waitFor(() -> !notifications().isEmpty());
        Notification notification = notifications().get(0);
        assertEquals(him.name + ":在吗", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Starts MainActivity with the notification's saved intent, as a tap would. It goes on to
        // ChatActivity, which must show all three messages.
        MainActivity tapped = app.start(MainActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        ChatActivity again = app.next(tapped, ChatActivity.class);
        waitFor(() -> messageList(again).getCount() == 3);
        assertEquals("在吗", text(messageRow(again, 2), R.id.chat_item_text));
    }

    @Test
    public void attachmentsSendAPhotoAPlaceAJobAndMyCard() throws Exception {
        MainActivity main = app.startLoggedIn(me);
        ChatActivity chat = app.chatWith(main, him);

        // more(chat, 1) requests an ACTION_OPEN_DOCUMENT pick. The chat then receives that result
        // with the Uri of a freshly written PNG.
        more(chat, 1);
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(chat))));

        more(chat, 2);
        pick = shadowOf(chat).getNextStartedActivityForResult();
        // The location screen is really started so it can build its own result. The chat then
        // receives that screen's result code and intent.
        LocationActivity place = app.start(LocationActivity.class, pick.intent);
        ((EditText) place.findViewById(R.id.location_address)).setText("北京市海淀区");
        place.findViewById(R.id.action_bar_color_right_button).performClick();
        shadowOf(chat).receiveResult(pick.intent, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());

        more(chat, 3);
        pick = shadowOf(chat).getNextStartedActivityForResult();
        JobSelectionActivity jobs = app.start(JobSelectionActivity.class, pick.intent);
        // The empty state shows at first because me has no jobs yet.
        waitFor(() -> jobs.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        jobs.findViewById(R.id.job_create_button).performClick();
        // The create button must start CreateJobActivity, but the job itself is made through the
        // API. comeBack then returns to the selection screen so it reloads its list.
        assertEquals(CreateJobActivity.class.getName(), shadowOf(jobs).getNextStartedActivity().getComponent().getClassName());
        call("POST", "/jobs", me.token, "name", "安卓工程师", "salary_min", "10", "salary_max", "20");
        app.comeBack(jobs);
        ViewGroup jobList = jobs.findViewById(R.id.job_manager_parent);
        waitFor(() -> jobList.getChildCount() == 1);
        // Choosing the only job sets the selection screen's result, which is then passed to the
        // chat as the pick's result.
        jobList.getChildAt(0).findViewById(R.id.item_job_layout).performClick();
        shadowOf(chat).receiveResult(pick.intent, shadowOf(jobs).getResultCode(), shadowOf(jobs).getResultIntent());

        // Index 4 sends my card directly, without opening another screen.
        more(chat, 4);
        // stored(4) waits until all four messages are cached and each one is Sent, so the order
        // checks below see finished sends.
        waitFor(() -> stored(4));
        List<JTIMMessageWrapper> sent = AppCacheManager.getInstance().loadMessages(ChatActivity.conversationId);
        assertTrue(sent.get(0).getMessage() instanceof AVIMImageMessage);
        assertEquals("北京市海淀区", ((AVIMLocationMessage) sent.get(1).getMessage()).getText());
        assertEquals("安卓工程师", ((JTIMJobMessage) sent.get(2).getMessage()).getAttrs().get("name"));
        // The card's attrs carry me's name, and its row in the chat shows the card title.
        assertEquals(me.name, ((JTIMCardMessage) sent.get(3).getMessage()).getAttrs().get("name"));
        assertEquals(4, messageList(chat).getCount());
        assertEquals("个人名片", text(messageRow(chat, 3), R.id.chat_msg_title));
    }

    @Test
    public void messageTapsOpenThePersonPhotoPlaceAndJobAndAFailedMessageIsResent() throws Exception {
        MainActivity main = app.startLoggedIn(me);
        ChatActivity chat = app.chatWith(main, him);
        File photo = photo(chat);
        AVIMLocationMessage place = new AVIMLocationMessage();
        place.setLocation(new AVGeoPoint(39.9, 116.4));
        place.setText("天安门");
        JTIMJobMessage job = new JTIMJobMessage();
        // The job attrs use JTJob field names, so a tap can rebuild a JTJob for the detail screen,
        // as checked below.
        job.setAttrs(JSON.parseObject("{\"id\":7,\"name\":\"安卓工程师\",\"salary_min\":10,\"salary_max\":20,\"min_experience\":0,\"company\":{\"name\":\"星海\"}}"));
        JTIMCardMessage card = new JTIMCardMessage();
        // The card carries him as JSON with the experience key removed. The card row's experience
        // and company texts are checked with that key gone.
        JSONObject attributes = (JSONObject) JSON.toJSON(him);
        attributes.remove("experience");
        card.setAttrs(attributes);
        // Four messages from him in one call (photo, place, job, card) arrive as rows 0 to 3.
        say(him, me, new AVIMImageMessage(photo.getPath()), place, job, card);
        waitFor(() -> messageList(chat).getCount() == 4);

        // Tapping the sender's avatar opens his page with chatUser set to him.
        messageRow(chat, 0).findViewById(R.id.chat_user_item_photo).performClick();
        assertEquals(him.id, ((JTUser) started(chat, JobHunterActivity.class).getSerializableExtra("chatUser")).id);
        messageRow(chat, 0).findViewById(R.id.chat_item_image).performClick();
        // Tapping the photo opens a preview whose url extra is the file's Uri string.
        assertEquals(Uri.fromFile(photo).toString(), started(chat, PhotoPreviewActivity.class).getStringExtra("url"));
        messageRow(chat, 1).findViewById(R.id.chat_item_location_image).performClick();
        // A location tap opens LocationActivity in scan mode with the sent latitude, 39.9.
        Intent map = started(chat, LocationActivity.class);
        assertEquals("scan", map.getStringExtra("type"));
        assertEquals(39.9, map.getDoubleExtra("latitude", 0), 1e-9);
        messageRow(chat, 2).findViewById(R.id.chat_item_job_layout).performClick();
        assertEquals("安卓工程师", ((JTJob) started(chat, JobDetailActivity.class).getSerializableExtra("data")).name);
        assertEquals("尚未经验", text(messageRow(chat, 3), R.id.chat_item_job_experience));
        assertEquals("", text(messageRow(chat, 3), R.id.chat_item_job_company));
        messageRow(chat, 3).findViewById(R.id.chat_item_job_layout).performClick();
        assertEquals(him.id, ((JTUser) started(chat, JobHunterActivity.class).getSerializableExtra("chatUser")).id);

        // Closing my own client makes the next send fail, so row 4 must show its error view.
        AVIMClient.getInstance(String.valueOf(me.id)).close(null);
        send(chat, "丢了");
        waitFor(() -> messageList(chat).getCount() == 5
                && messageRow(chat, 4).findViewById(R.id.chat_owner_user_item_error).getVisibility() == View.VISIBLE);
        // The client is reopened first, so choosing the resend option in the error dialog
        // succeeds. The status view then hides and the cached message at index 4 turns Sent.
        AVIMClient.getInstance(String.valueOf(me.id)).open(null);
        messageRow(chat, 4).findViewById(R.id.chat_owner_user_item_error).performClick();
        ChatTestSupport.choose(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重发");
        waitFor(() -> messageRow(chat, 4).findViewById(R.id.chat_owner_user_item_status).getVisibility() == View.GONE);
        assertEquals("丢了", text(messageRow(chat, 4), R.id.chat_item_text));
        assertEquals(Enumerate.JTIMMessageStatus.AVIMMessageStatusSent,
                AppCacheManager.getInstance().loadMessages(ChatActivity.conversationId).get(4).getStatus());

        // A file message arrives as row 5, shown with a fixed fallback text.
        say(him, me, new AVIMFileMessage(photo.getPath()));
        waitFor(() -> messageList(chat).getCount() == 6);
        assertEquals("当前版本暂不支持查看此消息", text(messageRow(chat, 5), R.id.chat_item_text));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // photos decode as on a device
    public void aPhotoTakenWhileTheChatScreenWasRecreatedIsStillSent() throws Exception {
        // Opens the chat from the tab, so the conversation already holds one message before the
        // photo is added.
        MainActivity main = app.startLoggedIn(me);
        say(him, me, textMessage("你好"));
        ViewGroup tabs = main.findViewById(R.id.mainActivityTableView);
        waitFor(() -> "1".equals(text(tabs.getChildAt(1), R.id.mainTableItemViewNewText)));
        tabs.getChildAt(1).performClick();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        ChatActivity chat = app.next(main, ChatActivity.class);
        waitFor(() -> messageList(chat).getCount() == 1);

        // Registers an activity for ACTION_IMAGE_CAPTURE, so a capture intent has somewhere to
        // resolve when the chat starts the camera.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Camera";
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Index 0 starts the capture for a result, and its EXTRA_OUTPUT Uri names the file the
        // photo should be written to.
        more(chat, 0);
        ShadowActivity.IntentForResult shot = shadowOf(chat).getNextStartedActivityForResult();
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the picture to that file, as a camera app would, before the chat screen is
        // rebuilt.
        Files.copy(photo(chat).toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);

        // The result reaches the recreated instance with null data, so the sent photo has to come
        // from the output file chosen before recreation.
        ChatActivity again = app.recreate(chat);
        shadowOf(again).callOnActivityResult(shot.requestCode, Activity.RESULT_OK, null);
        waitFor(() -> messageList(again).getCount() == 2);
        assertTrue(AppCacheManager.getInstance().loadMessages(ChatActivity.conversationId).get(1).getMessage() instanceof AVIMImageMessage);
    }

    @Test
    public void likeNotificationsListMarkUnreadRefreshAndOpenTheSender() throws Exception {
        JTUser her = newUser(newPhone(), "secret1", true);
        // him likes me before the app starts, so the like row starts with a count of 1.
        call("POST", "/users/" + me.id + "/like", him.token);
        MainActivity main = app.startLoggedIn(me);
        ViewGroup tabs = main.findViewById(R.id.mainActivityTableView);
        tabs.getChildAt(1).performClick();
        RecyclerView chats = main.findViewById(R.id.recycler_view);
        waitFor(() -> chats.getChildCount() > 0 && "1".equals(text(chats.getChildAt(0), R.id.chat_notify_num_interest)));

        // The notification layout in the like row opens NotificationActivity.
        chats.getChildAt(0).findViewById(R.id.chat_notification_layout).performClick();
        NotificationActivity notices = app.next(main, NotificationActivity.class);
        ListView list = notices.findViewById(R.id.notification_list_view);
        waitFor(() -> list.getCount() == 1);
        assertEquals(him.name, text(row(list, 0), R.id.show_image_and_text_item_view_title));
        // The unread notice is drawn in item_half_color, and opening the list already set the
        // server's unread like count to 0.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.item_half_color), background(row(list, 0)));
        assertEquals(0, ((JSONObject) call("GET", "/notifications/unreadCount", me.token)).getIntValue("like"));

        // Her like arrives after the list is open, and pulling the list reloads it. Her newer
        // notice is listed first, and his, now read, turns white, 0xFFFFFFFF.
        call("POST", "/users/" + me.id + "/like", her.token);
        ChatTestSupport.pull((PtrFrameLayout) notices.findViewById(R.id.material_style_ptr_frame));
        waitFor(() -> list.getCount() == 2);
        assertEquals(her.name, text(row(list, 0), R.id.show_image_and_text_item_view_title));
        assertEquals(0xFFFFFFFF, background(row(list, 1)));

        // Tapping his row opens his page with data set to him.
        row(list, 1).findViewById(R.id.ripple_layout).performClick();
        assertEquals(him.id, ((JTUser) started(notices, JobHunterActivity.class).getSerializableExtra("data")).id);
    }

    @Test
    public void pushRaisesANotificationAndLoginSubscribesLogoutUnsubscribes() throws Exception {
        String channel = String.valueOf(me.id);
        // Starts the login screen with no intent and logs me in with phone number and password.
        LoginActivity login = app.start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.login_username_editText)).setText(me.mobile);
        ((EditText) login.findViewById(R.id.login_password_editText)).setText("secret1");
        login.findViewById(R.id.login_login_button).performClick();
        // Logging in subscribes the installation to a push channel named after my user id.
        waitFor(() -> AVInstallation.getCurrentInstallation().getList("channels").contains(channel));
        app.next(login, MainActivity.class);

        // Broadcasts a push using the action and data extra that the app's receiver handles, with
        // a JSON title and content.
        Intent push = new Intent("com.elderix.elderix.LEANCLOUD_PUSH");
        push.putExtra("com.avos.avoscloud.Data", "{\"title\":\"新消息\",\"content\":\"有人对你感兴趣\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver posts the push under notification id 10086, with content as its text and a
        // tap leading to MainActivity.
        waitFor(() -> shadowOf(manager).getNotification(10086) != null);
        Notification notification = shadowOf(manager).getNotification(10086);
        assertEquals("有人对你感兴趣", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // what settings' logout sends
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("COM_ELDERIX_TOKEN_FAILURE"));
        // The token-failure broadcast must remove my channel from the installation's
        // subscriptions.
        waitFor(() -> !AVInstallation.getCurrentInstallation().getList("channels").contains(channel));
    }

    /**
     * Writes a blank 40 by 30 PNG to the cache directory as photo.png and returns the file. Every
     * call overwrites the same file.
     */
    private static File photo(Context context) throws Exception {
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * True only when exactly count messages are cached for the current conversation and each has
     * Sent status. Any unsent message returns false at once.
     */
    private static boolean stored(int count) {
        List<JTIMMessageWrapper> messages = AppCacheManager.getInstance().loadMessages(ChatActivity.conversationId);
        for (JTIMMessageWrapper message : messages) {
            if (message.getStatus() != Enumerate.JTIMMessageStatus.AVIMMessageStatusSent) {
                return false;
            }
        }
        return messages.size() == count;
    }

    /**
     * Asserts the class of the next activity started from the given activity and returns its
     * intent, so callers can check extras.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds the row directly from the adapter instead of reading the ListView's children, so it
     * works whether or not the list has laid out that row.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Reads the row's itemView background as a ColorDrawable's color; any other kind of background
     * throws ClassCastException.
     */
    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.itemView).getBackground()).getColor();
    }
}
