/*
 * Handles a tap on one job in the job selection screen. It puts that JTJob under the "data" extra,
 * sets RESULT_OK on the activity and finishes the Activity held in its context field.
 */
package com.elderix.elderix.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTJob;

class JobSelectClickListener implements View.OnClickListener {
	final JobSelectionActivity activity;
	final JTJob job;

	JobSelectClickListener(JobSelectionActivity activity, JTJob job) {
		this.activity = activity;
		this.job = job;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("data", this.job);
		this.activity.setResult(Activity.RESULT_OK, intent);
		((Activity) this.activity.context).finish();
	}
}
