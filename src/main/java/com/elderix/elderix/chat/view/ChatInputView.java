/*
 * Chat input bar. It inflates the chat_input_container layout and keeps its voice, more, emoji,
 * text and send views in public fields. It also attaches a key listener, a send-click listener and
 * a text-change listener, all classes from this package that receive this view. expandMoreButton
 * and collapseMoreButton turn the more button between 0 and 45 degrees.
 */
package com.elderix.elderix.chat.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.elderix.R;

public class ChatInputView extends RelativeLayout {
	/**
	 * Stays null until setInputViewListener is called.
	 */
	InputTextListener listener;

	public View containerView;

	public ImageView voiceButton;

	public ImageView moreButton;

	public EditText inputEdit;

	public ImageView emojiButton;

	public TextView sendButton;

	private Context context;

	public interface InputTextListener {
		void onSend(String str);
	}

	public ChatInputView(Context context) {
		super(context);
		init(context);
	}

	public ChatInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void setInputViewListener(InputTextListener listener) {
		this.listener = listener;
	}

	public void init(Context context) {
		this.context = context;
		// The layout is inflated with no parent and added below, so the attributes on its root
		// element get no parent params from inflation.
		this.containerView = inflate(context, R.layout.chat_input_container, null);
		this.voiceButton = (ImageView) findView(this.containerView, R.id.iv_voice);
		this.moreButton = (ImageView) findView(this.containerView, R.id.iv_more);
		this.inputEdit = (EditText) this.containerView.findViewById(R.id.et_input);
		this.emojiButton = (ImageView) findView(this.containerView, R.id.iv_emoji);
		this.sendButton = (TextView) this.containerView.findViewById(R.id.tv_send);
		addView(this.containerView);
		// Must run after the lookups, because it attaches listeners to inputEdit and sendButton.
		bindListeners();
	}

	public void bindListeners() {
		this.inputEdit.setOnKeyListener(new ChatInputKeyListener(this));
		this.sendButton.setOnClickListener(new ChatInputSendClickListener(this));
		this.inputEdit.addTextChangedListener(new ChatInputTextWatcher(this));
	}

	public void collapseMoreButton() {
		// Animates from a fixed 45 degrees down to 0 rather than from the current angle;
		// expandMoreButton does the reverse.
		ObjectAnimator.ofFloat(this.moreButton, "rotation", new float[] { 45.0f, 0.0f }).start();
	}

	public void expandMoreButton() {
		ObjectAnimator.ofFloat(this.moreButton, "rotation", new float[] { 0.0f, 45.0f }).start();
	}

	public <T extends View> T findView(View parentView, int viewId) {
		// The return type is inferred where the method is called, so a view of the wrong type
		// fails there with ClassCastException.
		return parentView.findViewById(viewId);
	}
}
