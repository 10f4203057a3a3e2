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

    /**
     * Fills one job-experience row. Text fields are skipped when empty. The date range is always
     * written.
     */
    public void bindCompany(JTCompanyExp companyName) {
        final DinProTextView nameText = (DinProTextView) findViewById(R.id.job_experience_item_companyName);
        DinProTextView categoryText = (DinProTextView) findViewById(R.id.job_experience_item_category);
        DinProTextView dateText = (DinProTextView) findViewById(R.id.job_experience_item_date);
        DinProTextView sketchText = (DinProTextView) findViewById(R.id.job_experience_item_sketch);

        if (companyName.company_name != null && !"".equals(companyName.company_name)) {
            nameText.setText(companyName.company_name);
        }
        if (companyName.job_name != null && !"".equals(companyName.job_name)) {
            categoryText.setText(companyName.job_name);
        }
            dateText.setText(TimeFormatter.formatDateRange(companyName.from_date, companyName.to_date));
        if (companyName.description != null && !"".equals(companyName.description)) {
            sketchText.setText(companyName.description);
        }
    }

    /**
     * Adds link handling to the description only when it is non-empty. The description text must
     * already be set by bindCompany, so call this afterwards.
     */
    public void setTextLinked(JTCompanyExp data) {
        if(data.description != null && !"".equals(data.description)){
            DinProTextView sketchText = (DinProTextView) findViewById(R.id.job_experience_item_sketch);
            new LinkTextView(getContext(), sketchText, data.description,new ExperienceJobCallback(this));
        }
    }

}
