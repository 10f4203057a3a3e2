/*
 * Turns a row click into an edit. The clicked view's tag, as text parsed to an int, names the item
 * for editItem, so a missing or non-numeric tag makes the click throw.
 */
package com.elderix.elderix.owner;

import android.view.View;

class DegreeTagClickListener implements View.OnClickListener {

    final DegreeExperienceActivity activity;

    DegreeTagClickListener(DegreeExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editItem(Integer.valueOf(v.getTag().toString()));
    }


}
