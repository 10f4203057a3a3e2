/*
 * Binds one work-experience entry into a row: company name, job title, date range and description.
 * `bindCompany` sets plain text with the same null-or-empty skips as the other rows.
 * `setTextLinked`, which `showResume` calls right after it, passes a non-empty description to
 * LinkTextView on the same sketch view.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elderix.DinPro.DinProTextView;
import com.elderix.entity.JTCompanyExp;
import com.elderix.elderix.R;
import com.elderix.elderix.util.LinkTextView;
import com.elderix.util.TimeFormatter;

public class JobHunterOwnerExperienceJobItemView extends LinearLayout {
    public JobHunterOwnerExperienceJobItemView(Context context) {
        super(context);
    }

    public JobHunterOwnerExperienceJobItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindCompany(JTCompanyExp companyExp) {
        final DinProTextView nameText = (DinProTextView) findViewById(R.id.job_experience_item_companyName);
        DinProTextView categoryText = (DinProTextView) findViewById(R.id.job_experience_item_category);
        DinProTextView dateText = (DinProTextView) findViewById(R.id.job_experience_item_date);
        DinProTextView sketchText = (DinProTextView) findViewById(R.id.job_experience_item_sketch);

        if (companyExp.company_name != null && !"".equals(companyExp.company_name)) {
            nameText.setText(companyExp.company_name);
        }
        if (companyExp.job_name != null && !"".equals(companyExp.job_name)) {
            categoryText.setText(companyExp.job_name);
        }
            // Always written, unlike the other fields, which keep the layout's text when null or
            // empty.
            dateText.setText(TimeFormatter.formatDateRange(companyExp.from_date, companyExp.to_date));
        if (companyExp.description != null && !"".equals(companyExp.description)) {
            sketchText.setText(companyExp.description);
        }
    }

    /**
     * Does nothing for a null or empty description. The LinkTextView gets an ExperienceJobCallback
     * bound to this row, and its instance is not kept.
     */
    public void setTextLinked(JTCompanyExp data) {
        if(data.description != null && !"".equals(data.description)){
            DinProTextView sketchText = (DinProTextView) findViewById(R.id.job_experience_item_sketch);
            new LinkTextView(getContext(), sketchText, data.description,new ExperienceJobCallback(this));
        }
    }

}
