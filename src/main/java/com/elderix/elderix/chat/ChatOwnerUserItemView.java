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

public class ChatOwnerUserItemView extends RelativeLayout {

    public ChatOwnerUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatOwnerUserItemView (Context context) {
        super(context);
    }

    /**
     * Binds a message sent by the current user. Unlike the other-party view, user must be non-null
     * here.
     */
    public void bindMessage(JTUser user, AVIMMessage message) {
        TextView messageTextView = (TextView)  findViewById(R.id.owner_chat_message);
        ImageView avatarImageView = (ImageView) findViewById(R.id.owner_chat_avatar);
        TextView messageDateTextView = (TextView) findViewById(R.id.owner_chat_date);

        messageTextView.setText(message.getContent());
        ImageLoader.display(this.getContext(), avatarImageView, user.photo_url);

        avatarImageView.setOnClickListener(new OwnerAvatarClickListener(this, user));

        /** 显示消息发送时间 */
        long secs = message.getTimestamp() / 1000;
        TimeFormatter formatter = new TimeFormatter();
        formatter.setTimestamp(secs);
        messageDateTextView.setText(formatter.format(this.getContext()));
    }
}
