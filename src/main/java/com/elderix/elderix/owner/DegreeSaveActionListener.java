/*
 * Action bar handler for DegreeExperienceActivity. The left button closes the screen with a slide;
 * the right button saves the education entry. A new entry must have a degree, a school and a major
 * before addEducationExp is called. An existing entry goes to updateEducationExp only when its id
 * is positive.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.ResumeExpRequests;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.util.ToastUtil;

class DegreeSaveActionListener implements ActionBarBackColorView.ActionBarColorListener {

    final DegreeExperienceActivity activity;

    DegreeSaveActionListener(DegreeExperienceActivity degreeExperienceActivity) {
        this.activity = degreeExperienceActivity;
    }

    @Override
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(activity);
    }

    @Override
    public void onRightClick() {
        if (activity.isNew) {
            // Checks run in order and only the first failing field is toasted. A degree of 0 or
            // below counts as unset.
            if (activity.education.degree <= 0) {
                ToastUtil.show(activity, "学历不能为空");
            } else if (activity.education.school_name == null || "".equals(activity.education.school_name)) {
                ToastUtil.show(activity, "学校名称不能为空");
            } else if (activity.education.major_name == null || "".equals(activity.education.major_name)) {
                ToastUtil.show(activity, "专业不能为空");
            } else {
                ResumeExpRequests.addEducationExp(activity.education, new DegreeCreateCallback(this));
            }
        } else {
            // With an id of 0 or less, nothing is sent and no message appears.
            if (activity.education.id > 0) {
                ResumeExpRequests.updateEducationExp(activity.education, new DegreeUpdateCallback(this));
            }
        }
    }
}
