/*
 * Holds the chat row whose text bubble's link taps this receives.
 */
package com.elderix.elderix.chat.view;

import com.elderix.elderix.util.LinkTextView;

class LinkTextCallback implements LinkTextView.OnLinkClickListener {
    final ChatItemView owner;

    LinkTextCallback(ChatItemView owner) {
        this.owner = owner;
    }

}
