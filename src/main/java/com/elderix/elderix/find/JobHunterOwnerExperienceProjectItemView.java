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

    /**
     * Fills one project row, reusing the job-experience view ids. Empty fields are skipped. The
     * date range is always written.
     */
    public void bindProject(JTProjectExp companyName) {
        final DinProTextView nameText = (DinProTextView) findViewById(R.id.job_experience_item_companyName);
        DinProTextView categoryText = (DinProTextView) findViewById(R.id.job_experience_item_category);
        DinProTextView dateText = (DinProTextView) findViewById(R.id.job_experience_item_date);
        DinProTextView sketchText = (DinProTextView) findViewById(R.id.job_experience_item_sketch);

        if (companyName.project_name != null && !"".equals(companyName.project_name)) {
            nameText.setText(companyName.project_name);
        }
        if (companyName.position != null && !"".equals(companyName.position)) {
            categoryText.setText(companyName.position);
        }
            dateText.setText(TimeFormatter.formatDateRange(companyName.from_date, companyName.to_date));
        if (companyName.description != null && !"".equals(companyName.description)) {
            sketchText.setText(companyName.description);
        }
    }

    /**
     * Makes the non-empty description linkable. It expects bindProject to have run first, as
     * showResume does.
     */
    public void setTextLinked(JTProjectExp data) {
        if(data.description != null && !"".equals(data.description)){
            DinProTextView sketchText = (DinProTextView) findViewById(R.id.job_experience_item_sketch);
            new LinkTextView(getContext(), sketchText, data.description,new ExperienceProjectCallback(this));
        }
    }
}
