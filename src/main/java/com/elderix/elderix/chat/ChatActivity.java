package com.elderix.elderix.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.elderix.store.MessageStore;
import com.elderix.util.RepeatingTimer;
import com.elderix.entity.JTConversation;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.app.AppConstants;
import com.elderix.elderix.mainView.MainViewNavigator;

import java.util.ArrayList;

/**
 * Chat screen for one conversation. The conversation comes either as a parcelled JTConversation
 * or, when that extra is absent, as a bare JTUser under "data".
 */
public class ChatActivity extends Activity {

    /**
     * Runs from onDestroy. Each step is guarded so it tolerates fields that onCreate never set.
     */
    public void releaseResources() {

        // Registration happens at the end of onCreate, so a non-null receiver here is one that was
        // registered.
        if (this.messageReceiver != null) {
            this.unregisterReceiver(this.messageReceiver);
        }

        if (this.poller != null) {
            this.poller.stop();
            this.poller = null;
        }

        if (this.messageList != null) {
            this.messageList.removeAllViewsInLayout();
            this.messageList.setAdapter(null);
            this.messageList = null;
        }

        if (this.messages != null) {
            this.messages.clear();
            this.messages = null;
        }

        if (this.memberJsons != null) {
            this.memberJsons.clear();
            this.memberJsons = null;
        }

        this.messageAdapter = null;
        this.conversation = null;
        this.otherUser = null;
        this.inputEdit = null;
        ChatHelper.release();
    }

    private ListView messageList = null;
    boolean isLoading = false;
    private MessageAdapter messageAdapter = null;

    private ArrayList<AVIMMessage> messages = null;

    EditText inputEdit = null;

    JTUser otherUser = null;

    private JTConversation conversation = null;

    private BroadcastReceiver messageReceiver = null;

    RepeatingTimer poller = null;

    private ArrayList<String> memberJsons = null;

    public ChatActivity() {}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        String userName = "聊天";

        Intent intent = getIntent();

        this.conversation = intent.getParcelableExtra("conversation");
        this.otherUser = (JTUser) intent.getSerializableExtra("data");

        // The conversation's member list takes precedence over the "data" user. The last member
        // whose id differs from the current user wins, both for the title and for otherUser.
        if (this.conversation != null) {
            this.memberJsons = this.conversation.getMembers();

            if (this.memberJsons != null && this.memberJsons.size() > 0) {
                for (int i = 0; i < this.memberJsons.size(); i++) {
                    JTUser user = JSON.parseObject(memberJsons.get(i), JTUser.class);
                    // Ids are compared by value here, which assumes a primitive id type.
                    if (user.id != AppConstants.currentUserId) {
                        userName = user.name;
                        this.otherUser = user;
                    }
                }
            }
        } else {

            if (this.otherUser != null && this.otherUser.name != null) {
                userName = this.otherUser.name;
            }

            // No conversation yet, so a two-member list is built locally: the other user first,
            // then the current user. This matches the JSON form JTConversation.members uses.
            JTUser you = MessageStore.getInstance().getUser(AppConstants.currentUserId);

            if (this.memberJsons == null) {
                this.memberJsons = new ArrayList<String>();
            }

            // If "data" was absent, otherUser is null here and is serialized as it is.
            this.memberJsons.add(JSON.toJSONString(this.otherUser));
            this.memberJsons.add(JSON.toJSONString(you));
        }

        View backBtn = this.findViewById(R.id.go_back);

        backBtn.setOnClickListener(new ChatBackListener(this));

        TextView nameTextView = (TextView) this.findViewById(R.id.chat_username);
        nameTextView.setText(userName);

        this.inputEdit = (EditText) this.findViewById(R.id.txt_chat_input);

        View sendBtn = this.findViewById(R.id.chat_send_message);

        sendBtn.setOnClickListener(new SendClickListener(this));

        this.messageList = (ListView) this.findViewById(R.id.chat_message_list);

        // The adapter is built once, from the member JSON list, and is only attached to the list
        // in loadMessages.
        if (this.messageAdapter == null) {
            this.messageAdapter = new MessageAdapter(memberJsons);
        }

        // Starts polling immediately with a delay of 0. releaseResources stops it and nulls it,
        // and this null check prevents a second timer.
        if (this.poller == null) {
            this.poller = new RepeatingTimer(new PollCallback(this), 0);
            this.poller.start(0L);
        }

        this.messageReceiver = new MessageRefreshReceiver(this);

        // Other components broadcast this action to ask the screen to refresh its messages.
        this.registerReceiver(this.messageReceiver, new IntentFilter("COM_ELDERIX_CHAT_MESSAGE_REFRESH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.releaseResources();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;

        // Back goes straight to the main view instead of finishing into whatever screen is
        // underneath. Only the first press counts, so key repeats fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            MainViewNavigator.navigateToMain(this);
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    public void sendMessage(String message) {
        final AVIMMessage messageInstance = new AVIMMessage();

        messageInstance.setContent(message);

        // The -1 is passed as it stands to ChatHelper.send.
        ChatHelper.send(messageInstance, -1, new SendCallback(this));
    }

    public void queryMessages(String conversationId, QueryCallback callback) {
        ChatHelper.execute(new QueryTask(this, conversationId, callback));
    }


    /**
     * The conversation id comes from the intent's conversation first, then from ChatHelper's
     * current conversation. With neither, nothing loads.
     */
    public void loadMessages() {
        String conversationId = null;

        if (this.conversation != null) {
            conversationId = this.conversation.getConversationId();
        }
        else if (ChatHelper.conversation != null) {
            conversationId = ChatHelper.conversation.getConversationId();
        }


        if (conversationId != null) {
            this.messages = MessageStore.getInstance().getMessages(conversationId);

            // An empty store leaves the adapter detached and the unread count untouched.
            if (this.messages != null && this.messages.size() > 0) {
                this.messageAdapter.setMessages(this.messages);

                this.messageList.setAdapter(this.messageAdapter);
                this.messageAdapter.notifyDataSetChanged();
                // Selecting at size scrolls to the last message.
                this.messageList.setSelection(this.messages.size());

                // Unread is cleared only after the messages are shown. The CLEAR broadcast lets
                // listening screens update their badges.
                MessageStore.getInstance().markRead(conversationId);
                this.sendBroadcast(new Intent("COM_ELDERIX_CHAT_MESSAGE_CLEAR"));
            }
        }
    }

    /**
     * Reloads on every resume, so messages that arrived while the screen was paused are displayed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.loadMessages();
    }
}
