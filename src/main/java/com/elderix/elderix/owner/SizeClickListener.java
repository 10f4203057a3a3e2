/*
 * Opens a SizeSelectDialog preset to the company's current size. The choice comes back through a
 * SizeSelectCallback, which updates the company and its label.
 */
package com.elderix.elderix.owner;

import android.view.View;

class SizeClickListener implements View.OnClickListener {

    final CreateCompanyActivity activity;

    SizeClickListener(CreateCompanyActivity createCompanyActivity) {
        this.activity = createCompanyActivity;
    }

    @Override
    public void onClick(View view) {
        SizeSelectDialog sizeSelectDialog = new SizeSelectDialog(activity);
        sizeSelectDialog.showSizePicker(activity.company.size, new SizeSelectCallback(this));
    }
}
