package com.elderix.elderix.owner;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes the description field's text into the company being edited as it is typed.
 */
class DescriptionWatcher implements TextWatcher {
    final CreateCompanyActivity activity;

    DescriptionWatcher(CreateCompanyActivity activity) {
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
        // Only the final text is used, so the two earlier hooks stay empty. activity.company must
        // exist before any text change, including setText.
        activity.company.description = s.toString();
    }
}
