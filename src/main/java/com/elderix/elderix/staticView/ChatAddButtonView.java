/*
 * A LinearLayout holding the chat attachment buttons; its one behaviour is showing or hiding the
 * emoji entry, which it finds by id.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.elderix.elderix.R;

public class ChatAddButtonView extends LinearLayout {
    public ChatAddButtonView(Context context) {
        super(context);
    }

    public ChatAddButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 隐藏发送表情按钮
    public void setEmojiVisible(boolean hide) {
        // Passing true sets the entry to GONE, which also removes its space from the layout; false
        // makes it visible again.
        View addEmojiLayout = findViewById(R.id.chat_add_emoji);

        if (hide) {
            addEmojiLayout.setVisibility(GONE);
        } else {
            addEmojiLayout.setVisibility(VISIBLE);
        }
    }

}
