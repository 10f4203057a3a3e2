/*
 * Action-bar handler for the job form: the left button closes the screen with the slide
 * transition, and the right button validates the job being edited and saves it. Checks run in
 * order and stop at the first failure with a toast. Only when all of them pass is the loading
 * dialog shown and the job sent to addJob or updateJob, chosen by isNew, each with its matching
 * callback.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.api.JobApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.util.ToastUtil;

class CreateJobSubmitListener implements ActionBarBackColorView.ActionBarColorListener {
    final CreateJobActivity activity;
    CreateJobSubmitListener(CreateJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(activity);
    }

    @Override
    public void onRightClick() {
        // Without a company, the user's company is filled in and the checks go on.
        if (activity.job.company == null){
            if (activity.user == null || activity.user.company == null){
                ToastUtil.show(activity, "公司不能为空");
                return;
            }else {
                activity.job.company = activity.user.company;
            }
        }
        // Ids of zero or less count as unset. The degree and experience checks below accept zero,
        // so only negative values fail there.
        if (activity.job.category_id <= 0){
            ToastUtil.show(activity, "职位分类不能为空");
            return;
        }
        if (activity.job.name == null || "".equals(activity.job.name)){
            ToastUtil.show(activity, "职位名称不能为空");
            return;
        }
        // This fails only when both bounds are zero or less; for example, min 0 and max 8 passes.
        if (activity.job.salary_min <= 0 && activity.job.salary_max <= 0){
            ToastUtil.show(activity, "月薪必须大于0");
            return;
        }
        if (activity.job.min_degree < 0){
            ToastUtil.show(activity, "学历要求不能为空");
            return;
        }
        if (activity.job.min_experience < 0){
            ToastUtil.show(activity, "工作年限不能为空");
            return;
        }
        if (activity.job.city_id <= 0){
            ToastUtil.show(activity, "所在城市不能为空");
            return;
        }
        if (activity.job.description == null || "".equals(activity.job.description)){
            ToastUtil.show(activity, "职位描述不能为空");
            return;
        }
        activity.loadingDialog.show();
        if (activity.isNew)
            JobApi.addJob(activity.job, new NewJobSavedCallback(this));
        else
            JobApi.updateJob(activity.job, new JobEditSavedCallback(this));
    }
}
