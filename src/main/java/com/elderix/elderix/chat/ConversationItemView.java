package com.elderix.elderix.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.elderix.store.MessageStore;
import com.elderix.util.ImageLoader;
import com.elderix.util.TimeFormatter;
import com.elderix.entity.JTConversation;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.app.AppConstants;

import java.util.ArrayList;

/**
 * One row in the conversation list, showing the peer's name and avatar, the last message with its
 * time, and the unread badge.
 */
public class ConversationItemView extends RelativeLayout {
    public ConversationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConversationItemView(Context context) {
        super(context);
    }

    public void bind(JTConversation conversation) {

        TextView usernameTextView = (TextView) findViewById(R.id.title_conversation_username);
        TextView mostRecentMessageTextView = (TextView) findViewById(R.id.txt_conversation_most_recent_message);
        ImageView avatarImageView = (ImageView) findViewById(R.id.conversation_avatar);
        TextView mostRecentMessageDateTextView = (TextView) findViewById(R.id.conversation_most_recent_message_date);

        ArrayList<String> _members = conversation.members;

        // A currentUserId of -1 or less means no logged-in user, and then the peer cannot be
        // picked out, so the name and avatar are left unset. Every member other than the current
        // user is written in turn, so the last one shown wins.
        if (AppConstants.currentUserId > -1 && _members != null && _members.size() > 0) {
            for (int i = 0; i < _members.size(); i++) {
                JTUser user = JSON.parseObject(_members.get(i), JTUser.class);
                if (user.id != AppConstants.currentUserId) {
                    String username = user.name;

                    String photoUrl = user.photo_url;

                    usernameTextView.setText(username);

                    ImageLoader.display(this.getContext(), avatarImageView, photoUrl);
                }
            }
        }

        AVIMMessage lastMessage = conversation.getLastMessage();

        // Without a last message, the preview and date views keep whatever they showed before.
        if (lastMessage != null) {
            mostRecentMessageTextView.setText(lastMessage.getContent());

            long timestamp = lastMessage.getTimestamp() / 1000;

            TimeFormatter formatter = new TimeFormatter();

            formatter.setTimestamp(timestamp);
            mostRecentMessageDateTextView.setText(formatter.format(this.getContext()));
        }

        // unread count badge
        TextView unreadnumber = (TextView) findViewById(R.id.conversation_unread_number);
        View unreadnumber_bg = findViewById(R.id.conversation_unread_number_bg);
        // The count comes from MessageStore rather than the conversation's unreadCount field.
        int unread = MessageStore.getInstance().getUnreadCount(conversation.conversationId);
        // The badge shows for a positive count and is hidden for zero, as a reused row may have
        // shown it.
        if (unread > 0) {
            unreadnumber_bg.setVisibility(View.VISIBLE);
            unreadnumber.setText(String.valueOf(unread));
            unreadnumber.setVisibility(View.VISIBLE);
        } else {
            unreadnumber_bg.setVisibility(View.GONE);
            unreadnumber.setVisibility(View.GONE);
        }
    }
}
