/*
 * Handles the edit-password toolbar. A tap on the left closes EditPasswordActivity with the slide
 * transition; the right-side callback is required by ActionBarColorListener and does nothing.
 */
package com.elderix.elderix.login;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

/**
 * 监听标题栏点击事件
 */
class EditPasswordBackListener implements ActionBarBackColorView.ActionBarColorListener {
    final EditPasswordActivity activity;

    EditPasswordBackListener(EditPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(this.activity);
    }

    @Override
    public void onRightClick() {
    }
}
