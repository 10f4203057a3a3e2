/*
 * Link-click listener bound to a JobHunterOwnerExperienceProjectItemView; it only stores that view
 * and declares no methods of its own.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.util.LinkTextView;

/**
 * JobHunterOwnerExperienceProjectItemView匿名类
 */

class ExperienceProjectCallback implements LinkTextView.OnLinkClickListener {
    final JobHunterOwnerExperienceProjectItemView view;

    ExperienceProjectCallback(JobHunterOwnerExperienceProjectItemView view) {
        this.view = view;
    }
}
