/*
 * Card showing one job for swiping. onFinishInflate looks up the child views once, and bindJob
 * copies a JTJob into them: title, company name, salary, minimum experience, poster name and
 * position, city, both logos and company description. Each text is set only when its data is
 * present, so binding a new job onto a reused card leaves earlier values wherever the new job
 * lacks data. The left and right scroll views start fully transparent.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elderix.DinPro.DinProTextView;
import com.elderix.entity.JTJob;
import com.elderix.elderix.R;
import com.elderix.util.DictUtils;
import com.elderix.util.ImageLoader;
import com.elderix.util.KeyboardUtil;

public class SwipeCompanyCardView extends RelativeLayout {

    private RelativeLayout headView;
    private DinProTextView nameView;
    private DinProTextView aliasView;
    private DinProTextView salaryView;
    private DinProTextView experienceView;
    private DinProTextView currentCityView;
    private DinProTextView adminNameView;
    private DinProTextView descriptionView;
    private ImageView companyLogo;
    private ImageView adminLogo;
    private View leftScrollView;
    private View rightScrollView;

    public SwipeCompanyCardView(Context context) {
        super(context);
    }

    public SwipeCompanyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs once the layout's children exist; every lookup expects its ID in the inflated layout,
     * and bindJob relies on these fields being filled first.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        headView = (RelativeLayout) findViewById(R.id.find_swipeCardView_headView);
        companyLogo = (ImageView) findViewById(R.id.find_swipeCardView_companyLogo);
        nameView = (DinProTextView) findViewById(R.id.find_swipeCardView_name);
        aliasView = (DinProTextView) findViewById(R.id.find_swipeCardView_alias);
        salaryView = (DinProTextView) findViewById(R.id.find_swipeCardView_salary);
        experienceView = (DinProTextView) findViewById(R.id.find_swipeCardView_experience);
        currentCityView = (DinProTextView) findViewById(R.id.find_swipeCardView_current_city);
        adminNameView = (DinProTextView) findViewById(R.id.find_swipeCardView_adminName);
        descriptionView = (DinProTextView) findViewById(R.id.find_swipeCardView_description);
        adminLogo = (ImageView) findViewById(R.id.find_swipeCardView_adminLogo);

        leftScrollView = findViewById(R.id.find_swipeCardView_scroll_left_view);
        leftScrollView.setAlpha(0);

        rightScrollView = findViewById(R.id.find_swipeCardView_scroll_right_view);
        rightScrollView.setAlpha(0);

        // Experience and salary get size 40 in whatever unit setDinProTextSize takes.
        experienceView.setDinProTextSize(40);
        salaryView.setDinProTextSize(40);
    }

    /**
     * job must be non-null; its nested company and user may be null and are checked before use.
     */
    public void bindJob(JTJob job) {
        DictUtils dictUtils = new DictUtils(getContext());

        if (job.name != null && !"".equals(job.name)) {
            nameView.setText(job.name);
        }

        if (job.company != null && job.company.name != null && !"".equals(job.company.name)) {
            aliasView.setText(job.company.name);
        }

        // A range needs both bounds above 0 and max at least min: 8 and 15 shows "8-15", while 15
        // and 8, or a 0 bound, falls back to the salary string; if that is null the old text
        // stays.
        if (job.salary_min > 0 && job.salary_max > 0 && job.salary_max >= job.salary_min) {
            salaryView.setText(String.format("%d-%d", job.salary_min, job.salary_max));
        } else if (job.salary != null) {
            salaryView.setText(job.salary);
        }

        // 0 is a valid experience code here; only negative codes are skipped.
        if (job.min_experience > -1) {
            experienceView.setText(dictUtils.getJobExperienceInt(job.min_experience));
        }

        if (job.user != null && job.user.name != null && !"".equals(job.user.name)) {
            String name = job.user.name;
            // Name and position are each cut to their first 10 chars: a 12-char name keeps 10, and
            // a null position gives text ending in " - ".
            if (name.length() > 10) {
                name = name.substring(0, 10);
            }
            String position = job.user.company_position != null ? job.user.company_position : "";
            if (position.length() > 10) {
                position = position.substring(0, 10);
            }
            adminNameView.setText(String.format("%s - %s", name, position));
        }

        if (job.city_name != null && !"".equals(job.city_name)) {
            currentCityView.setText(KeyboardUtil.abbreviateName(job.city_name));
        }

        // Logos load through ImageLoader with a default icon; a null user or company skips the
        // load, so the previous image stays.
        if (job.user != null) {
            ImageLoader.loadImage(getContext(), adminLogo, job.user.photo_url, R.mipmap.default_people_icon);
        }

        if (job.company != null) {
            ImageLoader.loadImage(getContext(), companyLogo, job.company.logo_url, R.mipmap.default_company_icon);

            if (job.company.description != null && !"".equals(job.company.description)) {
                descriptionView.setText(job.company.description);
            }
        }
    }
}
