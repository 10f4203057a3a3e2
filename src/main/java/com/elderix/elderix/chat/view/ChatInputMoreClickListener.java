/*
 * Reports a tap on one entry of the extra input panel to that panel's listener, using the index
 * fixed at construction.
 */
package com.elderix.elderix.chat.view;

import android.view.View;

class ChatInputMoreClickListener implements View.OnClickListener {
    final ChatInputMoreView moreView;
    final int index;
    ChatInputMoreClickListener(ChatInputMoreView inputView, int index){this.moreView = inputView;this.index = index;}
    @Override
    public void onClick(View view) {
        moreView.inputMoreListener.onItemClick(index);
    }
}
