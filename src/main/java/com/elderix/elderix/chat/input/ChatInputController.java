/*
 * Coordinates the chat input bar's soft keyboard and more panel through the shared panelState
 * field, which the click listeners and MoreToggleRunnable read and write. bind must run first,
 * because it stores the views, resets the state and installs the listeners. Showing or hiding the
 * panel does not change panelState, so each caller sets it afterwards.
 */
package com.elderix.elderix.chat.input;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.elderix.elderix.chat.view.ChatInputMoreView;
import com.elderix.elderix.chat.view.ChatInputView;

public class ChatInputController {

    ChatInputView inputView;

    // 0: nothing open, 1: soft keyboard shown, 4: more panel shown
    public int panelState;

    ChatInputMoreView moreView;

    private boolean softInputShown = false;

    private Context context;

    public ChatInputController(Context context) {
        this.context = context;
    }

    public void bind(ChatInputView inputView, ChatInputMoreView moreView) {
        this.inputView = inputView;
        this.moreView = moreView;
        this.panelState = 0;
        setClickListeners();
        bindCallbacks();
    }

    public void setClickListeners() {
        inputView.inputEdit.setOnClickListener(new InputButtonClickListener(this));
        inputView.moreButton.setOnClickListener(new MoreButtonClickListener(this));
    }

    public void showKeyboard() {
        softInputShown = true;
        inputView.inputEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputView.inputEdit, 0);
    }

    public void hideKeyboard() {
        softInputShown = false;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        // The context must be an Activity, because it is cast here to reach the focused view's
        // window token.
        imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void bindCallbacks() {
        inputView.setInputViewListener(new SendTextListener(this));
        moreView.setInputMoreListener(new InputMoreListener(this));
    }

    /**
     * The choice rests on panelState alone: any value other than 4 opens the panel, so callers
     * must close it while the state still reads 4.
     */
    public void toggleMorePanel() {
        if (panelState != 4) {
            moreView.show();
            inputView.expandMoreButton();
        } else {
            moreView.hide();
            inputView.collapseMoreButton();
        }
    }

    /**
     * Closes whichever of the keyboard and the more panel is open.
     */
    public void hideInputPanel() {
        if (panelState == 1) {
            hideKeyboard();
        } else if (panelState == 4) {
            // This runs while panelState is still 4, so the toggle closes the panel; the reset to
            // 0 must come after it.
            toggleMorePanel();
        }
        panelState = 0;
    }

    public void reset() {
        panelState = 0;
        moreView.hide();
        inputView.collapseMoreButton();
    }
}
