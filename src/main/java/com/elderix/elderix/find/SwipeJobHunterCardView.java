/*
 * Card showing one job seeker for swiping. onFinishInflate caches the child views and makes the
 * two scroll views transparent, and bindUser writes a JTUser into them: photo, gender icon, name,
 * introduction, city, years of experience, degree, company and position. Text fields change only
 * when the user has a value, so a reused card keeps earlier values wherever the new user lacks
 * data.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elderix.DinPro.DinProTextView;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.util.DictUtils;
import com.elderix.util.ImageLoader;
import com.elderix.util.KeyboardUtil;
import com.elderix.util.TimeFormatter;

public class SwipeJobHunterCardView extends RelativeLayout {

    private RelativeLayout headView;
    private DinProTextView nameView; // user name
    private DinProTextView signatureView;
    private DinProTextView currentCityView;
    private DinProTextView experienceView;
    private DinProTextView degreeView;
    private DinProTextView companyNameView;
    private DinProTextView positionView;
    private ImageView logo;
    private ImageView genderIcon;
    private View leftScrollView;
    private View rightScrollView;

    public SwipeJobHunterCardView(Context context) {
        super(context);
    }

    public SwipeJobHunterCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        headView = (RelativeLayout) findViewById(R.id.find_swipeCardView_headView);
        logo = (ImageView) findViewById(R.id.find_swipeCardView_logo);
        genderIcon = (ImageView) findViewById(R.id.iv_gender);
        nameView = (DinProTextView) findViewById(R.id.find_swipeCardView_name);
        signatureView = (DinProTextView) findViewById(R.id.find_swipeCardView_signature);
        currentCityView = (DinProTextView) findViewById(R.id.find_swipeCardView_current_city);
        experienceView = (DinProTextView) findViewById(R.id.find_swipeCardView_experience);
        degreeView = (DinProTextView) findViewById(R.id.find_swipeCardView_degree);

        leftScrollView = findViewById(R.id.find_swipeCardView_scroll_left_view);
        companyNameView = (DinProTextView) findViewById(R.id.find_swipeCardView_companyName);
        positionView = (DinProTextView) findViewById(R.id.find_swipeCardView_position);
        leftScrollView.setAlpha(0);

        rightScrollView = findViewById(R.id.find_swipeCardView_scroll_right_view);
        rightScrollView.setAlpha(0);

        // Only experience gets the size-40 text here, in whatever unit setDinProTextSize takes.
        experienceView.setDinProTextSize(40);
    }

    /**
     * user must be non-null, since photo_url is read first; the photo always loads, falling back
     * to the default people icon.
     */
    public void bindUser(JTUser user) {
        ImageLoader.loadImage(getContext(), logo, user.photo_url, R.mipmap.default_people_icon);
        // Sex 0 hides the icon, 1 shows the male icon, and any other value the female one.
        if (user.getSex() == 0) {
            genderIcon.setVisibility(GONE);
        } else {
            genderIcon.setImageResource(user.getSex() == 1 ? R.mipmap.user_icon_male : R.mipmap.user_icon_female);
            genderIcon.setVisibility(VISIBLE);
        }
        DictUtils dictUtils = new DictUtils(getContext());
        new TimeFormatter().setUnixTime(user.birth_day);

        if (user.name != null && !"".equals(user.name)) {
            nameView.setText(user.name);
        }

        if (user.introduction != null && !"".equals(user.introduction)) {
            signatureView.setText(user.introduction);
        }

        if (user.current_city_name != null && !"".equals(user.current_city_name)) {
            currentCityView.setText(KeyboardUtil.abbreviateName(user.current_city_name));
        }

        // Negative experience is skipped; 0 to 10 print as the number, so 3 shows "3", while
        // anything above, such as 12, shows ">10".
        if (user.experience > -1) {
            String experience;
            if (user.experience > 10) {
                experience = ">10";
            } else {
                experience = "" + user.experience;
            }
            experienceView.setText(experience);
        }

        if (user.company_name != null && !"".equals(user.company_name)) {
            companyNameView.setText(user.company_name);
        }

        // Negative degree codes are skipped; 0 and above are resolved to text through DictUtils.
        if (user.degree > -1) {
            degreeView.setText(dictUtils.getDegree(user.degree));
        }

        if (user.company_position != null && !"".equals(user.company_position)) {
            positionView.setText(user.company_position);
        }
    }
}
