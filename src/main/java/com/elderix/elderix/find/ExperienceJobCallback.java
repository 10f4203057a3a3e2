/*
 * Link-click listener bound to a JobHunterOwnerExperienceJobItemView; it only stores that view and
 * declares no methods of its own.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.util.LinkTextView;

/**
 * JobHunterOwnerExperienceJobItemView匿名类
 */

class ExperienceJobCallback implements LinkTextView.OnLinkClickListener {

    final JobHunterOwnerExperienceJobItemView view;

    ExperienceJobCallback(JobHunterOwnerExperienceJobItemView view) {
        this.view = view;
    }


}
