/*
 * Message row drawn with the left bubble background, overriding the build steps of the base
 * ChatItemView for each message type. Text and unknown messages first use the base build, then get
 * the left bubble, 12/6/10/6 dp padding, black text and blue links. Image and location messages
 * clear the shared chat_message_container and put in an inflated layout with no bubble or padding.
 * Audio messages build nothing, and job and ID card messages are left to the base class.
 */
package com.elderix.elderix.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.staticView.ChatMessageContainerView;
import com.elderix.util.KeyboardUtil;
import com.elderix.util.ImageLoader;

public class ChatUserOtherItemView extends ChatItemView {
	public ChatUserOtherItemView(Context context) {
		super(context);
		// Stores the context that the resource and dp lookups below use.
		this.context = context;
	}

	public ChatUserOtherItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public void bindMessage(JTUser user, JTIMMessageWrapper msg) {
		// Set before the base call, so both are already in place while it runs.
		this.user = user;
		this.message = msg;
		super.bindMessage(user, msg);
	}

	@Override
	public void buildTextTypeView() {
		super.buildTextTypeView();
		ChatMessageContainerView messageContainer = (ChatMessageContainerView) findViewById(
				R.id.chat_message_container);
		messageContainer.setBackgroundResource(R.drawable.chat_left_bubble_bg);
		// Padding in dp is 12 left, 6 top, 10 right and 6 bottom; it is set after the background
		// because a background drawable can replace the padding.
		messageContainer.setPadding(KeyboardUtil.dpToPx(this.context, 12.0f), KeyboardUtil.dpToPx(this.context, 6.0f),
				KeyboardUtil.dpToPx(this.context, 10.0f), KeyboardUtil.dpToPx(this.context, 6.0f));
		TextView textView = (TextView) messageContainer.findViewById(R.id.chat_item_text);
		textView.setTextColor(this.context.getResources().getColor(R.color.black));
		textView.setLinkTextColor(this.context.getResources().getColor(R.color.blue));
	}

	@Override
	public void buildAudioTypeView() {
	}

	@Override
	public void buildImageTypeView() {
		ChatMessageContainerView messageContainer = (ChatMessageContainerView) findViewById(
				R.id.chat_message_container);
		// Clears the container's existing views, bubble and padding so the inflated image layout
		// fills it.
		messageContainer.removeAllViews();
		messageContainer.setBackgroundColor(Color.TRANSPARENT);
		messageContainer.setPadding(0, 0, 0, 0);
		View imageView = View.inflate(this.context, R.layout.chat_item_image, null);
		PorterShapeImageView imageContent = (PorterShapeImageView) imageView.findViewById(R.id.chat_item_image);
		ProgressBar progressBar = (ProgressBar) imageView.findViewById(R.id.chat_item_image_progressbar);
		// Assumes the wrapped message is an AVIMImageMessage, and any other type throws
		// ClassCastException; the callback receives both the progress bar and the image view.
		ImageLoader.loadImage(getContext(), imageContent, ((AVIMImageMessage) this.message.getMessage()).getFileUrl(),
				R.drawable.default_holder, new OtherItemImageCallback(this, progressBar, imageContent));
		imageContent.setOnClickListener(new OtherItemImageClickListener(this));
		messageContainer.addView(imageView);
	}

	@Override
	public void buildLocationTypeView() {
		ChatMessageContainerView messageContainer = (ChatMessageContainerView) findViewById(
				R.id.chat_message_container);
		messageContainer.removeAllViews();
		messageContainer.setBackgroundColor(Color.TRANSPARENT);
		messageContainer.setPadding(0, 0, 0, 0);
		View locationView = View.inflate(this.context, R.layout.chat_item_location, null);
		PorterShapeImageView locationImage = (PorterShapeImageView) locationView
				.findViewById(R.id.chat_item_location_image);
		// Only a click listener is attached here; no image is loaded into the location view.
		locationImage.setOnClickListener(new OtherItemLocationClickListener(this));
		messageContainer.addView(locationView);
	}

	@Override
	public void buildJobTypeView() {
		super.buildJobTypeView();
	}

	@Override
	public void buildIDCardTypeView() {
		super.buildIDCardTypeView();
	}

	@Override
	public void buildUnknownTypeView() {
		super.buildUnknownTypeView();
		ChatMessageContainerView messageContainer = (ChatMessageContainerView) findViewById(
				R.id.chat_message_container);
		// Same bubble, padding and text colours as text messages get.
		messageContainer.setBackgroundResource(R.drawable.chat_left_bubble_bg);
		messageContainer.setPadding(KeyboardUtil.dpToPx(this.context, 12.0f), KeyboardUtil.dpToPx(this.context, 6.0f),
				KeyboardUtil.dpToPx(this.context, 10.0f), KeyboardUtil.dpToPx(this.context, 6.0f));
		TextView textView = (TextView) messageContainer.findViewById(R.id.chat_item_text);
		textView.setTextColor(this.context.getResources().getColor(R.color.black));
		textView.setLinkTextColor(this.context.getResources().getColor(R.color.blue));
	}
}
