package com.elderix.elderix.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.elderix.util.ImageLoader;
import com.elderix.util.TimeFormatter;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;

public class ChatOtherUserItemView extends RelativeLayout {

    public ChatOtherUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatOtherUserItemView(Context context) {
        super(context);
    }


    /**
     * Binds a message from the other party. A null user or a missing photo_url leaves the avatar
     * as it is, though the click listener still gets that user.
     */
    public void bindMessage(JTUser user, AVIMMessage message) {
        TextView messageTextView = (TextView)  findViewById(R.id.other_chat_message);
        ImageView avatarImageView = (ImageView) findViewById(R.id.other_chat_avatar);
        TextView messageDateTextView = (TextView) findViewById(R.id.other_chat_date);

        messageTextView.setText(message.getContent());

        if (user != null && user.photo_url != null) {
           ImageLoader.display(this.getContext(), avatarImageView, user.photo_url);
        }

        avatarImageView.setOnClickListener(new OtherAvatarClickListener(this, user));

        /** 显示消息发送时间 */
        long secs = message.getTimestamp() / 1000;
        TimeFormatter formatter = new TimeFormatter();
        formatter.setTimestamp(secs);
        messageDateTextView.setText(formatter.format(this.getContext()));
    }
}
