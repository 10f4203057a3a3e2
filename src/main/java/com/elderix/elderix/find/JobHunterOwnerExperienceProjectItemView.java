/*
 * Binds one project entry into a row: project name, position, date range and description, reusing
 * the work-row view ids. `bindProject` sets plain text, skipping null or empty fields.
 * `setTextLinked`, which `showResume` calls next, hands a non-empty description to LinkTextView on
 * the same sketch view.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elderix.DinPro.DinProTextView;
import com.elderix.entity.JTProjectExp;
import com.elderix.elderix.R;
import com.elderix.elderix.util.LinkTextView;
import com.elderix.util.TimeFormatter;

public class JobHunterOwnerExperienceProjectItemView extends LinearLayout {
    public JobHunterOwnerExperienceProjectItemView(Context context) {
        super(context);
    }

    public JobHunterOwnerExperienceProjectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindProject(JTProjectExp project) {
        final DinProTextView nameText = (DinProTextView) findViewById(R.id.job_experience_item_companyName);
        DinProTextView categoryText = (DinProTextView) findViewById(R.id.job_experience_item_category);
        DinProTextView dateText = (DinProTextView) findViewById(R.id.job_experience_item_date);
        DinProTextView sketchText = (DinProTextView) findViewById(R.id.job_experience_item_sketch);

        if (project.project_name != null && !"".equals(project.project_name)) {
            nameText.setText(project.project_name);
        }
        if (project.position != null && !"".equals(project.position)) {
            categoryText.setText(project.position);
        }
            // Always written, even when both dates are unset.
            dateText.setText(TimeFormatter.formatDateRange(project.from_date, project.to_date));
        if (project.description != null && !"".equals(project.description)) {
            sketchText.setText(project.description);
        }
    }

    /**
     * Skips a null or empty description. Otherwise it links the text with an
     * ExperienceProjectCallback bound to this row; the LinkTextView instance is not kept.
     */
    public void setTextLinked(JTProjectExp data) {
        if(data.description != null && !"".equals(data.description)){
            DinProTextView sketchText = (DinProTextView) findViewById(R.id.job_experience_item_sketch);
            new LinkTextView(getContext(), sketchText, data.description,new ExperienceProjectCallback(this));
        }
    }
}
