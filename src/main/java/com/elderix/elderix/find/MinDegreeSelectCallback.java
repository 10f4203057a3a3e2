package com.elderix.elderix.find;

import com.elderix.elderix.owner.DegreePicker;
import com.elderix.util.DictUtils;

/**
 * 选择最低学历,CreateJobActivity匿名类
 */

class MinDegreeSelectCallback implements DegreePicker.OnDegreeSelectedListener {
    final MinDegreeClickListener wrapper;

    MinDegreeSelectCallback(MinDegreeClickListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onDegreeSelected(int degree) {
        // The job is updated before the label, so the text matches the stored value.
        wrapper.activity.job.min_degree = degree;
        DictUtils dictUtils = new DictUtils(wrapper.activity);
        wrapper.activity.jobDegreeView.setText(dictUtils.getDegree(wrapper.activity.job.min_degree));
    }
}
