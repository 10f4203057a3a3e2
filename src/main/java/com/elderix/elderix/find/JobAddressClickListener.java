/*
 * Opens LocationActivity in "scan_address" mode to show the current job's address, read at click
 * time, using the slide transition.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.chat.ui.LocationActivity;
import com.elderix.elderix.mainView.ActivityTransitions;

class JobAddressClickListener implements View.OnClickListener {
    final JobDetailActivity activity;
    JobAddressClickListener(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra("type", "scan_address");
        // OpenAddressListener sends the same type and address extras for a company address.
        intent.putExtra("address", activity.job.address);
        ActivityTransitions.startActivityWithSlide(activity, intent);
    }
}
