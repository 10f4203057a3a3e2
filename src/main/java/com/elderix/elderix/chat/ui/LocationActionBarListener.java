/*
 * Action bar handler for LocationActivity: the left button closes the screen with a slide
 * transition, and the right button calls the activity's onRightButtonClick.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

class LocationActionBarListener implements ActionBarBackColorView.ActionBarColorListener {
	final LocationActivity activity;

	LocationActionBarListener(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick() {
		ActivityTransitions.finishActivityWithSlide(this.activity);
	}

	@Override
	public void onRightClick() {
		this.activity.onRightButtonClick();
	}
}
