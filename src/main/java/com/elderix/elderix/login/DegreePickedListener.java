/*
 * Writes the chosen degree into the page's in-memory user and shows its dictionary label in
 * degreeText; nothing is sent to the server here.
 */
package com.elderix.elderix.login;

import com.elderix.elderix.owner.DegreePicker;

/**
 * 监听选择完成
 */
class DegreePickedListener implements DegreePicker.OnDegreeSelectedListener {
    final DegreeClickListener listener;

    DegreePickedListener(DegreeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDegreeSelected(int degree) {
        this.listener.activity.user.degree = degree;
        this.listener.activity.degreeText.setText(this.listener.dict.getDegree(this.listener.activity.user.degree));
    }
}
