package com.elderix.elderix.find;

import android.content.SharedPreferences;
import android.view.View;

import com.elderix.database.SharedPrefsHelper;
import com.elderix.entity.JTJob;
import com.elderix.elderix.staticView.ListItemViews;

/**
 * Keeps the set of checked job ids in step with the checkboxes and saves it to preferences.
 */
class JobCheckChangeListener implements ListItemViews.FilterCheckListener {
    final FilterActivity activity;

    JobCheckChangeListener(FilterActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onFilterChecked(View v, boolean isChecked) {

        // Each checkbox view must carry its JTJob as the tag.
        JTJob job = (JTJob) v.getTag();
        if (isChecked) {

            if (activity.selectedJobIds != null) {
                // Ids are kept as strings because they are saved with putStringSet.
                activity.selectedJobIds.add(String.valueOf(job.id));
            }

        } else {

            // Unchecking an id that is not in the set changes nothing.
            if (activity.selectedJobIds != null && activity.selectedJobIds.size() > 0) {

                String jobId = String.valueOf(job.id);
                if (activity.selectedJobIds.contains(jobId)) {
                    activity.selectedJobIds.remove(jobId);
                }

            }

        }

        if (activity.selectedJobIds != null) {

            SharedPreferences.Editor fsp = SharedPrefsHelper.getPreferences(activity);
            // Saved after every change so the filter survives leaving the screen; apply writes in
            // the background.
            fsp.putStringSet("filterJob", activity.selectedJobIds).apply();

        }

    }

}
