package com.elderix.elderix.find;

import com.elderix.elderix.util.LinkTextView;

/**
 * Link-click listener holding the job detail activity it was made for; it declares no methods of
 * its own.
 */
class JobDetailCallback implements LinkTextView.OnLinkClickListener {
    final JobDetailActivity activity;
    JobDetailCallback(JobDetailActivity activity) {
        this.activity = activity;
    }
}
