/*
 * Opens a NatureDialog preselected with the company's current nature. It hands the dialog a
 * NatureSelectedListener that writes the choice back through this listener's activity.
 */
package com.elderix.elderix.owner;

import android.view.View;

class NatureClickListener implements View.OnClickListener {
    final CreateCompanyActivity activity;

    NatureClickListener(CreateCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NatureDialog dialog = new NatureDialog(activity);
        dialog.showNatureDialog(activity.company.nature, new NatureSelectedListener(this));
    }
}
