package com.elderix.elderix.find;

import com.elderix.elderix.owner.DegreeDialog;
import com.elderix.util.DictUtils;

/**
 * 选择最低学历,CreateJobActivity匿名类
 */

class MinDegreeSelectCallback implements DegreeDialog.OnDegreeSelectedListener {
    final MinDegreeClickListener wrapper;

    MinDegreeSelectCallback(MinDegreeClickListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onDegreeSelected(int degree) {
        // The request is updated before the label, so the text matches the stored value.
        wrapper.activity.request.min_degree = degree;
        DictUtils dictUtils = new DictUtils(wrapper.activity);
        wrapper.activity.degreeText.setText(dictUtils.getDegree(wrapper.activity.request.min_degree));
    }
}
