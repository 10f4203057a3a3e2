package com.elderix.elderix.find;

import android.view.View;

import com.elderix.util.KeyboardUtil;

/**
 * Handles taps on the job action area.
 */
class JobActionClickListener implements View.OnClickListener {
    final CreateJobActivity activity;

    JobActionClickListener(CreateJobActivity activity) {
        this.activity = activity;
    }



    /**
     * Hides the keyboard so it does not stay over the form after the tap.
     */
    @Override
    public void onClick(View v) {

        // Dismiss the soft keyboard opened for the input field
        KeyboardUtil.hideKeyboard(activity.descriptionView);

    }

}
