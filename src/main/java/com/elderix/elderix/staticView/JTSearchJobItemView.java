/*
 * Binds one job search result into a row whose child views already exist inside this LinearLayout.
 * bindJob wraps the caller's OnJobClickListener in a click class. It then fills the job name,
 * salary range, company, city, publisher photo and publisher line from a JTJob.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elderix.DinPro.DinProTextView;
import com.elderix.entity.JTJob;
import com.elderix.elderix.R;
import com.elderix.util.ImageLoader;

public class JTSearchJobItemView extends LinearLayout {

    public JTSearchJobItemView(Context context) {
        super(context);
    }

    public JTSearchJobItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Views are found by id among this view's children, so the row layout must be inflated before
     * bindJob is called. A null job sets only the click listener and leaves every field as it was.
     */
    public void bindJob(JTJob job, OnJobClickListener onJobClickListener) {
        setOnClickListener(new JTSearchJobItemClickListener(this, onJobClickListener));
        DinProTextView jobNameTextView = (DinProTextView) findViewById(R.id.search_job_name);
        DinProTextView salaryTextView = (DinProTextView) findViewById(R.id.search_job_salary);
        DinProTextView companyNameTextView = (DinProTextView) findViewById(R.id.search_job_position);
        DinProTextView jobCityTextView = (DinProTextView) findViewById(R.id.search_job_city);
        ImageView publishJobPhotoImageView = (ImageView) findViewById(R.id.search_job_publisher_photo);
        DinProTextView publishJobNameTextView = (DinProTextView) findViewById(R.id.search_job_publisher);
        if (job != null) {
            // A null or empty name keeps whatever text the view already held.
            if (job.name != null && !"".equals(job.name)) {
                jobNameTextView.setText(job.name);
            }
            // A minimum of 8 and a maximum of 15 render as "8 - 15K".
            salaryTextView.setText(String.format("%d - %dK", job.salary_min, job.salary_max));
            jobCityTextView.setText(job.city_name);
            companyNameTextView.setText(job.company.name);
            ImageLoader.loadImage(getContext(), publishJobPhotoImageView, job.user.photo_url, R.mipmap.default_people_icon);
            // The publisher name, the position and the fixed label are joined by single spaces.
            publishJobNameTextView.setText(String.format("%s %s %s", job.user.name, job.user.company_position, "发布"));
        }
    }

    public interface OnJobClickListener {
        void onClick(View v);
    }

}
