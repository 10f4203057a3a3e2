/*
 * Shows one chat conversation: it resolves the conversation and the peer user from the launching
 * intent, fills a list from messages cached by AppCacheManager, and sends text and attachments
 * through ImManager. onCreate fixes the order: views, then data (which creates attachmentPicker
 * and the adapter), restoring picker state, EventBus registration, polling, input binding, and
 * finally the first refreshMessages. Input widgets reach it through EventBus events for sending
 * text, choosing attachments and reloading. conversationId is static, shared across instances and
 * cleared on destroy. A DelayedTask timer drives loading when the peer is someone other than the
 * current user.
 */
package com.elderix.elderix.chat.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elderix.umeng.AnalyticsTracker;
import com.elderix.database.AppCacheManager;
import com.elderix.entity.ConversationParcel;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.chat.adapter.ChatMessageAdapter;
import com.elderix.elderix.chat.event.AttachmentActionEvent;
import com.elderix.elderix.chat.event.ReloadEvent;
import com.elderix.elderix.chat.event.SendMessageEvent;
import com.elderix.elderix.chat.helper.AttachmentPicker;
import com.elderix.elderix.chat.helper.ImManager;
import com.elderix.elderix.chat.helper.NotificationHelper;
import com.elderix.elderix.chat.input.ChatInputController;
import com.elderix.elderix.chat.view.ChatInputMoreView;
import com.elderix.elderix.chat.view.ChatInputView;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.DelayedTask;
import com.elderix.util.ToastUtil;

import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends Activity {
    /**
     * Static, so it outlives this instance until releaseResources nulls it; refreshMessages and
     * markRead both read it.
     */
    public static String conversationId;
    private RelativeLayout rootLayout;
    PtrFrameLayout refreshLayout;
    ListView chatListView;
    ChatMessageAdapter adapter;
    Context context;

    private String title;
    JTUser user;
    ArrayList<JTIMMessageWrapper> messages;
    private ArrayList<String> userJsons;
    private ConversationParcel conversation;
    private ChatInputView inputView;
    private ChatInputMoreView inputMoreView;
    ChatInputController inputController;
    private AttachmentPicker attachmentPicker;
    /**
     * Created only by startPolling, and only when the peer is known and is not the current user;
     * otherwise it stays null.
     */
    DelayedTask timer = null;
    /**
     * True only until the first refreshMessages finishes; it decides whether the list jumps to its
     * end or its start.
     */
    boolean firstLoad = true;

    public <T extends View> T findView(int id) {
        return (T) super.findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        context = this;
        initViews();
        initData();
        // Must follow initData, which creates attachmentPicker; on a fresh start
        // savedInstanceState is null.
        attachmentPicker.restoreState(savedInstanceState);
        initListeners();
        startPolling();
        inputController = new ChatInputController(context);
        inputController.bind(inputView, inputMoreView);
        refreshMessages();
        checkSelfChat();
    }

    public void checkSelfChat(){
        // When the peer is the current user, a non-cancelable dialog blocks the chat, and its only
        // button is handled by DismissExitListener.
        if(user.id == ApiConfig.currentUid){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("不支持向自己发信息");
            builder.setTitle(null);
            builder.setPositiveButton("确定", new DismissExitListener (this));
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    public void initViews() {
        rootLayout = findView(R.id.chat_root_layout);
        refreshLayout = findView(R.id.notification_swipe_refresh_layout);
        inputView = findView(R.id.chat_input_view);
        inputMoreView = findView(R.id.chat_input_bottom);
        chatListView = findView(R.id.chat_list_view);
        initRefresh();
    }

    public void initData() {
        title = "聊天";

        //handle conversation
        Intent intent = getIntent();
        // Either extra may be absent; loadUsers picks its source depending on whether a
        // conversation came in.
        conversation = intent.getParcelableExtra("conversation");
        user = (JTUser) intent.getSerializableExtra("data");
        if(conversation != null && conversation.getConversationId() != null){
            conversationId = conversation.getConversationId();
        }

        // Must run before the adapter is built, because the adapter receives the userJsons list
        // that loadUsers fills.
        loadUsers();
        attachmentPicker = new AttachmentPicker(context);

        // Set up the message list
        messages = new ArrayList<JTIMMessageWrapper>();
        // The adapter starts with member data only; refreshMessages supplies the cached messages
        // later.
        adapter = new ChatMessageAdapter(context, userJsons);
        chatListView.setAdapter(adapter);

        // Set Title
        ((TextView) findView(R.id.action_bar_color_title)).setText(title);
    }

    public void initListeners() {
        // Enables the onEvent methods below; onDestroy unregisters, so a second registration never
        // happens within one instance.
        EventBus.getDefault().register(this);
        findView(R.id.action_bar_color_left_button).setOnClickListener(new ChatBackClickListener(this));
        findView(R.id.action_bar_color_right_button).setOnClickListener(new ChatUserProfileClickListener(this));
        chatListView.setOnTouchListener(new ChatTouchListener(this));
    }

    public void initRefresh() {
        MaterialHeader header = new MaterialHeader(this);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, dpToPx(this.context, 40), 0, dpToPx(this.context, 40));
        header.setPtrFrameLayout(refreshLayout);
        header.setBackgroundColor(Color.TRANSPARENT);
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(1500);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new ChatRefreshHandler(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
        // Suppresses notifications while this chat is in front; onPause turns them back on and
        // marks the conversation read.
        NotificationHelper.setEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
        NotificationHelper.setEnabled(true);
        this.markRead();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        attachmentPicker.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
        EventBus.getDefault().unregister(this);
        System.gc();
    }

    public void releaseResources(){
        // Cancels polling first, so no scheduled load runs after the activity is gone.
        if(timer != null){
            timer.cancel();
            timer = null;
        }

        // Clears the shared static id and ImManager's conversation, so the next chat screen does
        // not inherit this one.
        conversationId = null;
        conversation = null;
        ImManager.clearConversation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of Back is handled, not held repeats.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void sendMessage(String message) {
        ImManager.sendText(message, new ChatMessageCallback(this));
    }

    public void startPolling(){
        // No polling when the peer is unknown or is the current user; a repeat call keeps the
        // existing timer instead of creating another.
        if(user != null && user.id != ApiConfig.currentUid){
            if(this.timer == null){
                // A delay of 0 schedules the first load immediately.
                this.timer = new DelayedTask(new ChatLoadCallback(this), 0);
                this.timer.scheduleDelayed(0);
            }
        }
    }

    public void loadMessages(String userId, ChatActivityCallback callback) {
        // Opens the messaging connection; ChatConnectListener carries the user id and callback on
        // to the next step.
        ImManager.open(new ChatConnectListener(this, userId, callback));
    }

    public void loadUserMessages(String userId, ChatActivityCallback callback) {
        // The lookup key lists the peer's id first, then the current user's id as a string.
        List<String> uids = new ArrayList<String>();
        uids.add(userId);
        uids.add(String.valueOf(ApiConfig.currentUid));
        ImManager.queryConversation(uids, new ConversationLoadListener(this, uids, callback));
    }

    public interface ChatActivityCallback {
        public void onConfirm();

        public void onCancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resets the input panel before the picker handles the result, whatever the request code
        // was.
        inputController.reset();
        this.attachmentPicker.onActivityResult(requestCode, resultCode, data, new ChatSendResultListener(this));
    }

    public void refreshMessages(){
        // Prefers the intent's conversation, then ImManager's; if neither exists, conversationId
        // keeps whatever the static field already held.
        if(conversation != null){
            conversationId = conversation.getConversationId();
        }
        else if(ImManager.conversation != null){
            conversationId = ImManager.conversation.getConversationId();
        }

        if(conversationId != null){
            messages = AppCacheManager.getInstance().loadMessages(conversationId);
            // A missing or empty cache leaves the adapter's current contents untouched.
            if(messages != null && messages.size() > 0){
                adapter.setMessages(messages);
                adapter.notifyDataSetChanged();
                // The first load scrolls to position messages.size(), the end of the list; later
                // reloads jump to position 0.
                if(firstLoad){
                    chatListView.setSelection(messages.size());
                }
                else{
                    chatListView.setSelection(0);
                }
            }
            // Runs whenever an id exists, even when nothing was cached.
            markRead();
        }
        if (messages != null) {
            Log.d("DEBUG", "list size: " + messages.size());
        }
        firstLoad = false;
    }

    public void markRead(){
        // Called from onPause too, where conversationId may still be null; the clear broadcast
        // carries no extras.
        AppCacheManager.getInstance().clearUnreadCount(conversationId);
        Intent intent = new Intent("COM_ELDERIX_CHAT_MESSAGE_CLEAR");
        sendBroadcast(intent);
    }

    public void loadUsers(){
        // Members are JSON strings; title and user end up as the last member whose id differs from
        // the current user's.
        if(conversation != null){
            userJsons = conversation.getMembers();
            if(userJsons != null && userJsons.size() > 0){
                for(int i=0;i<userJsons.size();i++){
                    JTUser u = JSON.parseObject(userJsons.get(i), JTUser.class);
                    if(u.id != ApiConfig.currentUid){
                        title = u.name;
                        user = u;
                    }
                }
            }
        }
        else{
            // Without a conversation, the member list is built from the intent's user followed by
            // the current user, each serialized to JSON.
            if(user != null && user.name != null){
                title = user.name;
            }
            JTUser currentUser = AppCacheManager.getInstance().getUser(ApiConfig.currentUid);
            if(userJsons == null){
                userJsons = new ArrayList<String>();
            }
            userJsons.add(JSON.toJSONString(user));
            userJsons.add(JSON.toJSONString(currentUser));
        }
    }

    public void onEvent(SendMessageEvent event) {
        String text = event.getText();
        // text must be non-null; an empty string shows a toast instead of sending.
        if (!text.equals("")) {
            this.sendMessage(text);
            if(ImManager.conversation == null){
                // Schedules another poll 1000 ms later while ImManager still has no conversation,
                // so the one created by this send can be picked up.
                this.timer.scheduleDelayed(1000);
            }
        } else {
            ToastUtil.show(this, "消息不能为空");
        }
    }

    public void onEvent(AttachmentActionEvent event) {
        // Codes 0 to 4 map to camera, gallery, location, job and card; any other value does
        // nothing.
        switch (event.getValue()) {
            case 0:
                attachmentPicker.captureImage();
                break;
            case 1:
                attachmentPicker.pickImageFromGallery();
                break;
            case 2:
                attachmentPicker.pickLocation();
                break;
            case 3:
                attachmentPicker.pickJob();
                break;
            case 4:
                attachmentPicker.sendCard(new CardSendResultListener(this));
                break;
        }
    }

    public void onEvent(ReloadEvent event) {
        refreshMessages();
    }

    public static int dpToPx(final Context context, final float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
