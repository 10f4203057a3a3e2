/*
 * Action bar for the project editor. The left button hides the keyboard and closes without saving.
 * The right button creates a new project after checking required fields, or updates an existing
 * one. The callbacks finish the editor with the intent stored here.
 */
package com.elderix.elderix.owner;

import android.content.Intent;

import com.elderix.elderix.api.ResumeExpRequests;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.util.ToastUtil;

class ProjectSaveActionListener implements ActionBarBackColorView.ActionBarColorListener {
    final ProjectExperienceActivity activity;
    final Intent intent;
    ProjectSaveActionListener(ProjectExperienceActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public void onLeftClick() {
        activity.hideKeyboard();
        ActivityTransitions.finishActivityWithSlide(activity);
    }

    public void onRightClick() {
        activity.hideKeyboard();
        if(activity.isNew) {
            // Checks run in the order name, position, description; the first null or empty field
            // is toasted and nothing is sent.
            if(activity.projectExp.project_name != null && !"".equals(activity.projectExp.project_name)) {
                if(activity.projectExp.position != null && !"".equals(activity.projectExp.position)) {
                    if(activity.projectExp.description != null && !"".equals(activity.projectExp.description)) {
                        ResumeExpRequests.addProjectExp(activity.projectExp, new ProjectCreateCallback(this));
                    }
                    else {
                        ToastUtil.show(activity, "描述不能为空");
                    }
                }
                else {
                    ToastUtil.show(activity, "岗位不能为空");
                }
            }
            else {
                ToastUtil.show(activity, "项目名称不能为空");
            }
        }
        else {
            // An existing record without a positive id is neither sent nor reported, so the tap
            // does nothing visible.
            if(activity.projectExp.id > 0) {
                ResumeExpRequests.updateProjectExp(activity.projectExp, new ProjectUpdateCallback(this));
            }
        }
    }
}
