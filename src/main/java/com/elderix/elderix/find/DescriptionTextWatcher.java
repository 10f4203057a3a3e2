/*
 * Copies the field's whole text into the job after every edit; the before-change and on-change
 * hooks do nothing.
 */
package com.elderix.elderix.find;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the job's description in step with the description field of CreateJobActivity.
 */
class DescriptionTextWatcher implements TextWatcher {
    final CreateJobActivity activity;

    DescriptionTextWatcher(CreateJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Replaces the description instead of appending to it, so deletions reach the job too.
        activity.job.description = s.toString();
    }
}
