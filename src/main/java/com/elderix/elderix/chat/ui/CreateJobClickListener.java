/*
 * Opens CreateJobActivity from the job selection screen when the bound view is tapped, starting it
 * through ActivityTransitions with a slide transition.
 */
package com.elderix.elderix.chat.ui;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.find.CreateJobActivity;
import com.elderix.elderix.mainView.ActivityTransitions;

class CreateJobClickListener implements View.OnClickListener {
	final JobSelectionActivity activity;

	CreateJobClickListener(JobSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, CreateJobActivity.class);
		ActivityTransitions.startActivityWithSlide(this.activity, intent);
	}
}
