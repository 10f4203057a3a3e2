/*
 * Click handler with an empty onClick; a view given it accepts taps that change nothing.
 */
package com.elderix.elderix.owner;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final CreateCompanyActivity activity;

    NoOpClickListener(CreateCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
