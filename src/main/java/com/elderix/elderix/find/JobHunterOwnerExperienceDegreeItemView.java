/*
 * Binds one education entry into a row: school, major and date range. A null or empty name or
 * major keeps the layout's text, but the date line is always written. `bindEducation` finds
 * children by id, so the row must be inflated first, as `showResume` does.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elderix.DinPro.DinProTextView;
import com.elderix.entity.JTEducationExp;
import com.elderix.elderix.R;
import com.elderix.util.TimeFormatter;

public class JobHunterOwnerExperienceDegreeItemView extends LinearLayout {
    public JobHunterOwnerExperienceDegreeItemView(Context context) {
        super(context);
    }

    public JobHunterOwnerExperienceDegreeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindEducation(JTEducationExp education) {
        DinProTextView nameText = (DinProTextView) findViewById(R.id.job_hunter_owner_degree_experience_school);
        DinProTextView professionText = (DinProTextView) findViewById(R.id.job_hunter_owner_degree_experience_profession);
        DinProTextView dateText = (DinProTextView) findViewById(R.id.job_experience_item_date);

        if (education.school_name != null && !"".equals(education.school_name)) {
            nameText.setText(education.school_name);
        }
        if (education.major_name != null && !"".equals(education.major_name)) {
            professionText.setText(education.major_name);
        }
            // Written even when both dates are unset; the text then depends on formatDateRange.
            dateText.setText(TimeFormatter.formatDateRange(education.from_date, education.to_date));
    }

}
