/*
 * Link-click listener holding the company base-info view it was made for; it declares no methods
 * of its own.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.util.LinkTextView;

class JobCompanyInfoCallback implements LinkTextView.OnLinkClickListener {
    final JobCompanyBaseInfo info;
    JobCompanyInfoCallback(JobCompanyBaseInfo info) {
        this.info = info;
    }
}
