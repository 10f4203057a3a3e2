/*
 * Link-click listener that keeps a reference to JobHunterActivity and declares no methods of its
 * own.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.util.LinkTextView;

/**
 * JobHunterActivity匿名类
 */

class ExperienceCallback implements LinkTextView.OnLinkClickListener {
    final JobHunterActivity activity;

    ExperienceCallback(JobHunterActivity activity) {
        this.activity = activity;
    }
}
