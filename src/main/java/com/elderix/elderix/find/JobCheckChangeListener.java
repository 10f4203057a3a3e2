package com.elderix.elderix.find;

import android.content.SharedPreferences;
import android.view.View;

import com.elderix.database.SharedPrefsHelper;
import com.elderix.entity.JTJob;
import com.elderix.elderix.staticView.ListItemViews;

import java.util.HashSet;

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

            if (activity.filterJobIds != null) {
                // Ids are kept as strings because they are saved with putStringSet.
                activity.filterJobIds.add(String.valueOf(job.id));
            }

        } else {

            // Unchecking an id that is not in the set changes nothing.
            if (activity.filterJobIds != null && activity.filterJobIds.size() > 0) {

                String jobId = String.valueOf(job.id);
                if (activity.filterJobIds.contains(jobId)) {
                    activity.filterJobIds.remove(jobId);
                }

            }

        }

        if (activity.filterJobIds != null) {

            SharedPreferences.Editor editor = SharedPrefsHelper.getEditor(activity);
            // Saved after every change so the filter survives leaving the screen; apply writes in
            // the background. A copy is put, since preferences skip a set they already hold.
            editor.putStringSet("filterJob", new HashSet<String>(activity.filterJobIds)).apply();

        }

    }

}
