/*
 * Holds the content area of one chat message and swaps in a child view for the message type. Only
 * buildTextTypeView has a body: it clears the container and inflates the text item layout into it.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elderix.elderix.R;

public class ChatMessageContainerView extends RelativeLayout {

    /**
     * Kept from the constructor so the build methods can inflate layouts.
     */
    private Context context;

    public ChatMessageContainerView(Context context) {
        super(context);
        this.context = context;
    }

    public ChatMessageContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    // 创建文字信息
    public void buildTextTypeView() {

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.chat_message_container);
        // Clearing first means calling the method again replaces the previous content instead of
        // stacking views.
        layout.removeAllViews();

        // With a null root, no layout params are taken from the XML root; addView on the next line
        // gives the view default params.
        View view = View.inflate(context, R.layout.chat_item_text, null);
        layout.addView(view);

    }

    public void buildAudioTypeView() {

    }

    public void buildImageTypeView() {
    }

    public void buildJobTypeView() {
    }

    public void buildLocationTypeView() {
    }

}
