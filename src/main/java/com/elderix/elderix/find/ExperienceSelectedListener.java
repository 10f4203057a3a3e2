/*
 * Writes the work-year choice into the job's min_experience and refreshes the experience label
 * with the dictionary text for that value, reaching the activity through ExperienceClickListener.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.owner.WorkYearDialog;
import com.elderix.util.DictUtils;

class ExperienceSelectedListener implements WorkYearDialog.OnWorkYearSelectedListener {
    final ExperienceClickListener parent;

    ExperienceSelectedListener(ExperienceClickListener parent) {

        this.parent = parent;
    }


    @Override
    public void onSelected(int experience) {

        parent.activity.job.min_experience = experience;
        DictUtils dictUtils = new DictUtils(parent.activity);
        // The label text is looked up from job after the assignment above, so it reflects the new
        // value.
        parent.activity.jobExperienceView.setText(dictUtils.getJobExperience(parent.activity.job.min_experience));

    }

}
