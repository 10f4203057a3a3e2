/*
 * Fills the profile header from a JTUser: avatar, gender icon, position, company, name, age,
 * degree and city. `bindUser` finds its children by id on every call, so the layout must already
 * be inflated. Null, empty or out-of-range fields leave the view's current content in place rather
 * than clearing it.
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

public class JobHunterHeadView extends RelativeLayout {
    public JobHunterHeadView(Context context) {
        super(context);
    }

    public JobHunterHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindUser(JTUser user) {
        final ImageView userLogo = (ImageView) findViewById(R.id.job_hunter_head_view_userLogo);
        // The listener is set before the photo check, so the avatar stays clickable even without a
        // photo URL.
        userLogo.setOnClickListener(new PhotoClickListener(this, user));
        if (user.photo_url != null && !"".equals(user.photo_url)) {
            // Runs only with a non-empty URL; otherwise the layout's image stays.
            // default_people_icon is passed to the loader.
            ImageLoader.loadImage(getContext(), userLogo, user.photo_url, R.mipmap.default_people_icon);
        }
        ImageView genderIcon = (ImageView) findViewById(R.id.gender);
        // Sex 0 hides the icon, 1 shows the male icon, and any other value shows the female icon.
        if(user.getSex() == 0) {
            genderIcon.setVisibility(View.GONE);
        } else {
            int icon = user.getSex() == 1 ? R.mipmap.user_icon_male : R.mipmap.user_icon_female;
            genderIcon.setImageResource(icon);
            genderIcon.setVisibility(View.VISIBLE);
        }

        DinProTextView position = (DinProTextView) findViewById(R.id.job_hunter_head_view_position);
        DinProTextView companyName = (DinProTextView) findViewById(R.id.job_hunter_head_view_companyName);
        DinProTextView name = (DinProTextView) findViewById(R.id.job_hunter_head_view_name);
        DinProTextView info_age = (DinProTextView) findViewById(R.id.job_hunter_head_view_info_age);
        info_age.setDinProTextSize(22);
        DinProTextView info_degree = (DinProTextView) findViewById(R.id.job_hunter_head_view_info__degree);
        DinProTextView info_city = (DinProTextView) findViewById(R.id.job_hunter_head_view_info_city);

        if (user.company_name != null && !"".equals(user.company_name)) {
            companyName.setText(user.company_name);
        }
        if (user.name != null && !"".equals(user.name)) {
            name.setText(user.name);
        }

        if (user.company_position != null && !"".equals(user.company_position)) {
            position.setText(user.company_position);
        }
        // Age is the current year minus the birth year from the unix time, ignoring month and day.
        // For example, a birth year 30 years back gives 30 even before the birthday. A value of 0
        // or less leaves the age unchanged.
        if (user.birth_day > 0) {
            TimeFormatter tf = new TimeFormatter();
            int curr = tf.getYear();
            tf.setUnixTime(user.birth_day);
            int age = curr - tf.getYear();
            info_age.setText(String.valueOf(age));
        }

        // Degree code 0 is valid; only negative values skip the lookup.
        if (user.degree > -1) {
            DictUtils dict = new DictUtils(getContext());
            info_degree.setText(dict.getDegree(user.degree));
        }
        if (user.current_city_name != null && !"".equals(user.current_city_name)) {
            info_city.setText(KeyboardUtil.abbreviateName(user.current_city_name));
        }
    }
}
