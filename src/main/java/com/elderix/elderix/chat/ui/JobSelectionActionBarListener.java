/*
 * Handles the job selection screen's action bar: the left button finishes the activity with a
 * slide transition, and the right button does nothing.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

class JobSelectionActionBarListener implements ActionBarBackColorView.ActionBarColorListener {
	final JobSelectionActivity activity;

	JobSelectionActionBarListener(JobSelectionActivity activity) {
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
