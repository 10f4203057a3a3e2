/*
 * Receives the degree chosen in DegreePicker and stores it on the activity's education entry. It
 * then rewrites that row's answer text from the dictionary lookup, so the shown text matches the
 * model without rebuilding the list.
 */
package com.elderix.elderix.owner;

import android.view.View;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.util.DictUtils;

class DegreeSelectedListener implements DegreePicker.OnDegreeSelectedListener {

    final DegreeExperienceActivity activity;

    DegreeSelectedListener(DegreeExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDegreeSelected(int degree) {
        activity.education.degree = degree;
        // the third row of the list shows the degree
        View v = activity.itemContainer.getChildAt(2);
        TextView tv = (TextView) v
                .findViewById(R.id.list_single_item_answer);
        tv.setText((new DictUtils(activity)).getDegree(
                activity.education.degree));
    }

}
